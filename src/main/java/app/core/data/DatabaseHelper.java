package app.core.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import app.core.ui.gallery.items.Favorite;

/** The favourites database: table Favorite (imagecatname, imageurl). */
public class DatabaseHelper extends SQLiteOpenHelper {

    /** Started with the image screens' lifecycle and stopped with it. */
    public enum AdManager {
        INSTANCE;

        public boolean stopped = true;

        public void start(Context context) {
            stopped = false;
        }

        public void stop() {
            stopped = true;
        }
    }

    public DatabaseHelper(Context context) {
        super(context, "favorite.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE Favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, imagecatname TEXT, imageurl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** The rows whose image URL is imageUrl. */
    public List<Favorite> getFavorites(String imageUrl) {
        List<Favorite> favorites = new ArrayList<>();
        SQLiteDatabase db = getReadableDatabase();
        Cursor cursor = db.query("Favorite", new String[]{"imagecatname", "imageurl"}, "imageurl = ?",
                new String[]{imageUrl}, null, null, null);
        while (cursor.moveToNext()) {
            Favorite favorite = new Favorite();
            favorite.imageCatName = cursor.getString(0);
            favorite.imageUrl = cursor.getString(1);
            favorites.add(favorite);
        }
        cursor.close();
        return favorites;
    }
}
