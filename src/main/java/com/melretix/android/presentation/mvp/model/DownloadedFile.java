/*
 * Immutable record of a downloaded file, holding its numeric id, the Uri pointing to it and its
 * MIME type, all set once in the constructor.
 */
package com.melretix.android.presentation.mvp.model;

import android.net.Uri;

public class DownloadedFile
{

	private long id;
	private Uri uri;
	private String mimeType;

	public DownloadedFile(long id, Uri uri, String mimeType)
	{
		this.id = id;
		this.uri = uri;
		this.mimeType = mimeType;
	}

	public long getId()
	{
		return id;
	}

	public Uri getUri()
	{
		return uri;
	}

	public String getMimeType()
	{
		return mimeType;
	}

}
