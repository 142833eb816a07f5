package com.obnodex.car1;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.HashMap;

/**
 * Keeps the high-score record: one table with one row.
 */
public class Database extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "Rekor.db";
	private static final int DATABASE_VERSION = 1;

	/**
	 * The name and version passed in are not used: Android refuses version 0, and an empty name
	 * would not keep the record in a file.
	 */
	public Database(Context context, String name, CursorFactory factory, int version) {
		super(context, DATABASE_NAME, factory, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE Rekor (Puan INTEGER NOT NULL)");
		db.execSQL("INSERT INTO Rekor (Puan) VALUES (0)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** The record under "Puan", as a decimal string. */
	public HashMap<String, String> MaxPuan() {
		HashMap<String, String> Kayit = new HashMap<String, String>();
		Cursor cursor = getReadableDatabase().rawQuery("SELECT Puan FROM Rekor", null);
		if (cursor.moveToFirst())
			Kayit.put("Puan", cursor.getString(0));
		cursor.close();
		return Kayit;
	}

	public void PuanDuzenle(Context context, int Puan) {
		getWritableDatabase().execSQL("UPDATE Rekor SET Puan = ?", new Object[] { Puan });
	}
}
