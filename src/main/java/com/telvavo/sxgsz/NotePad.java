/*
 * Names the content URI, MIME type and column names that the notes provider and its callers share,
 * so both sides address the notes table the same way.
 */
package com.telvavo.sxgsz;

import android.net.Uri;
import android.provider.BaseColumns;

public final class NotePad {
	public static final String AUTHORITY = "com.telvavo.sxgsz.NotePad";

	public static final class Notes implements BaseColumns {
		public static final Uri CONTENT_URI = Uri.parse("content://" + AUTHORITY + "/notes");
		public static final String CONTENT_TYPE = "vnd.android.cursor.dir/vnd.telvavo.note";
		public static final String TITLE = "title";
		public static final String NOTE = "note";
		public static final String CREATED_DATE = "created";
		public static final String MODIFIED_DATE = "modified";
	}
}
