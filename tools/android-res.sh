#!/usr/bin/env bash
# android-res.sh <project dir> -- run by exec-maven-plugin in generate-sources.
# 1. unpacks the AARs listed by maven-dependency-plugin:build-classpath (target/aar-main.txt,
#    target/aar-test.txt): classes.jar + libs/*.jar go into target/classes (test-only AARs such as
#    androidx.test:monitor into target/test-classes), since Maven puts no AAR on a class path;
# 2. links app + library res with Debian's aapt (v1) against API 29 framework-res.apk into
#    target/resources.ap_ and writes the app's R.java;
# 3. writes an R.java per library package from the AAR's R.txt with the ids aapt assigned;
# 4. writes com/android/tools/test_config.properties for Robolectric's binary resources mode.
set -euo pipefail
B=$(cd "${1:-.}" && pwd); T="$B/target"; GEN="$T/generated-sources/r"
FW="${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}"
command -v aapt >/dev/null && [ -f "$FW" ] || {
  echo "need Debian's aapt and framework-res: apt-get install -y aapt android-framework-res" >&2; exit 1; }
pkg_of() { sed -n 's/.*package="\([^"]*\)".*/\1/p' "$1" | head -1; }
APP_PKG=$(pkg_of "$B/src/main/AndroidManifest.xml")
rm -rf "$T/aars" "$GEN" "$T/r-missing.txt"; mkdir -p "$T/aars" "$GEN" "$T/classes" "$T/test-classes/com/android/tools"
n=0; RES=(); LIBS=()
unpack() {  # $1 = .aar, $2 = directory that receives its classes; sets D
  D="$T/aars/$(printf %02d $n)-$(basename "$1" .aar)"; n=$((n+1))
  mkdir -p "$D" && unzip -q -o "$1" -d "$D"
  for j in "$D/classes.jar" "$D"/libs/*.jar; do [ -f "$j" ] && unzip -q -o "$j" -d "$2"; done; true
}
MAIN_LIST=$(cat "$T/aar-main.txt"); IFS=: read -r -a MAIN <<< "$MAIN_LIST"
IFS=: read -r -a ALL < "$T/aar-test.txt" || true
for a in "${MAIN[@]}"; do
  unpack "$a" "$T/classes"; LIBS+=("$D")
  [ -d "$D/res" ] && [ -n "$(ls -A "$D/res")" ] || continue
  # AAR res is written for aapt2; rewrite what aapt v1 rejects:
  #   <id name="x"/> -> <item type="id" name="x"/>;  <attr format=".." name="android:x"/> -> no format
  #   (v1 takes it for a redefinition);  "@id/x" used above its "@+id/x" -> "@+id/x"
  find "$D/res" -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<id name="([^"]+)"[[:space:]]*>[[:space:]]*</id>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' {} +
  find "$D/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
  RES+=(-S "$D/res")     # earlier -S wins: app first, then Maven's resolution order
done
for a in "${ALL[@]}"; do
  case ":$MAIN_LIST:" in *":$a:"*) ;; *) unpack "$a" "$T/test-classes";; esac
done
aapt package -f -m --auto-add-overlay -M "$B/src/main/AndroidManifest.xml" \
  -S "$B/src/main/res" "${RES[@]}" -A "$B/src/main/assets" -I "$FW" \
  -J "$GEN" --output-text-symbols "$T" -F "$T/resources.ap_"
declare -A RTXT   # library package -> its R.txt files
for d in "${LIBS[@]}"; do
  p=$(pkg_of "$d/AndroidManifest.xml")
  if [ -s "$d/R.txt" ] && [ "$p" != "$APP_PKG" ]; then RTXT[$p]+=" $d/R.txt"; fi
done
for p in "${!RTXT[@]}"; do
  mkdir -p "$GEN/${p//.//}"
  # shellcheck disable=SC2086
  cat ${RTXT[$p]} | awk -v pkg="$p" -v missing="$T/r-missing.txt" '
    NR == FNR { k = $2 " " $3; v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[k] = v; typ[k] = $1; next }
    { k = $2 " " $3 }
    !(k in val) { print pkg ": " $0 >> missing; next }   # e.g. dropped by a newer dependency
    !seen[k]++ { body[$2] = body[$2] "    public static final " typ[k] " " $3 " = " val[k] ";\n" }
    END {
      printf "package %s;\n\npublic final class R {\n", pkg
      for (t in body) printf "  public static final class %s {\n%s  }\n", t, body[t]
      print "}"
    }' "$T/R.txt" - > "$GEN/${p//.//}/R.java"
done
cat > "$T/test-classes/com/android/tools/test_config.properties" <<P
android_merged_manifest=$B/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$B/src/main/assets
android_custom_package=$APP_PKG
P
