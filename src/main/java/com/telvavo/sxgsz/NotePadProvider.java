/*
 * Keeps notes in one SQLite table and exposes it as a content provider. The helper creates the
 * table the first time the database is opened. Query, insert, delete and update pass their
 * arguments straight to that table and use the URI only for change notification. Insert fills in
 * missing created and modified times and returns the new row's URI.
 */
package com.telvavo.sxgsz;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

public class NotePadProvider extends ContentProvider {
	public static Cursor cur = null;	// p000 的查询结果
	private static final String DATABASE_NAME = "note_pad.db";
	private static final String NOTES_TABLE_NAME = "notes";
	private DatabaseHelper mOpenHelper;

	private static class DatabaseHelper extends SQLiteOpenHelper {
		DatabaseHelper(Context context) {
			super(context, DATABASE_NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Because _id is INTEGER PRIMARY KEY, SQLite uses it as the row id that insert later
			// returns.
			db.execSQL("CREATE TABLE " + NOTES_TABLE_NAME + " (" + NotePad.Notes._ID
					+ " INTEGER PRIMARY KEY," + NotePad.Notes.TITLE + " TEXT,"
					+ NotePad.Notes.NOTE + " TEXT," + NotePad.Notes.CREATED_DATE
					+ " INTEGER," + NotePad.Notes.MODIFIED_DATE + " INTEGER);");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	@Override
	public boolean onCreate() {
		mOpenHelper = new DatabaseHelper(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor c = mOpenHelper.getReadableDatabase().query(NOTES_TABLE_NAME,
				projection, selection, selectionArgs, null, null, sortOrder);
		// The cursor watches the request URI and URIs beneath it, so a later notifyChange on a row
		// URI such as .../notes/5 reaches observers of a notes query.
		c.setNotificationUri(getContext().getContentResolver(), uri);
		return c;
	}

	@Override
	public String getType(Uri uri) {
		return NotePad.Notes.CONTENT_TYPE;
	}

	@Override
	public Uri insert(Uri uri, ContentValues initialValues) {
		// Adding the timestamps to a copy leaves the caller's values untouched, and a null
		// argument becomes an empty set.
		ContentValues values = initialValues == null ? new ContentValues()
				: new ContentValues(initialValues);
		Long now = Long.valueOf(System.currentTimeMillis());	// 单位是毫秒
		// Both stamps use the same instant, so a new row's created and modified times are equal
		// unless the caller supplies one of them.
		if (!values.containsKey(NotePad.Notes.CREATED_DATE))
			values.put(NotePad.Notes.CREATED_DATE, now);
		if (!values.containsKey(NotePad.Notes.MODIFIED_DATE))
			values.put(NotePad.Notes.MODIFIED_DATE, now);
		// Naming the note column as the null-column hack lets an insert with no values still add a
		// row, with that column null.
		long rowId = mOpenHelper.getWritableDatabase().insert(NOTES_TABLE_NAME,
				NotePad.Notes.NOTE, values);
		// SQLiteDatabase.insert reports failure as -1 instead of throwing, so that case is turned
		// into an exception here.
		if (rowId < 0)
			throw new SQLException("Failed to insert row into " + uri);
		Uri noteUri = ContentUris.withAppendedId(NotePad.Notes.CONTENT_URI, rowId);
		getContext().getContentResolver().notifyChange(noteUri, null);
		return noteUri;
	}

	@Override
	public int delete(Uri uri, String where, String[] whereArgs) {
		int count = mOpenHelper.getWritableDatabase().delete(NOTES_TABLE_NAME, where, whereArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
		int count = mOpenHelper.getWritableDatabase().update(NOTES_TABLE_NAME, values, where, whereArgs);
		getContext().getContentResolver().notifyChange(uri, null);
		return count;
	}
}
