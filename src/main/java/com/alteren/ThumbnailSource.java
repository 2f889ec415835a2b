/*
 * Serves MediaStore image thumbnails through a ContentResolver, and the constructor's type picks
 * which fetcher createFetcher builds. queryThumbnailCursor looks up the thumbnail's data column
 * for one image id, and createDataFetcher wraps this object so that lookup can be used.
 */
package com.alteren;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ThumbnailSource implements ThumbnailFetcherFactory, ThumbnailCursorQuery,
    DataFetcherFactory {

    public final int type;

    public static final String[] DATA_PROJECTION = new String[] {MediaStore.MediaColumns.DATA};
    public final ContentResolver contentResolver;
    public ThumbnailSource(ContentResolver contentResolver, int modelType) {
    this.type = modelType;
    this.contentResolver = contentResolver;
    }

    @Override
    public Fetcher createFetcher(Uri model) {
        // Type 1 streams the URI directly; any other value uses the MediaStore fetcher.
        switch (type) {
            case 1:
                 return new UriStreamFetcher(contentResolver, model, 0);
            default:
                 return new MediaStoreFetcher(1, model, contentResolver);
        }
    }

    @Override
    public Cursor queryThumbnailCursor(Uri model) {
        // The last path segment is taken as the image id; for example, a URI ending in /42 matches
        // thumbnails whose image_id is 42, bound as a selection argument.
        String lastPathSegment = model.getLastPathSegment();
        String equalsOneAnd = " = 1 AND ";
        String[] projection = DATA_PROJECTION;
        ContentResolver contentResolver = this.contentResolver;
        Uri uri = MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI;
        String kindColumn = "kind";
        // The selection reads "kind = 1 AND image_id = ?", and kind 1 is MediaStore's MINI_KIND.
        // ContentResolver.query may return null, and that null is passed on to the caller.
        Cursor query = contentResolver.query(uri, projection, kindColumn + equalsOneAnd + "image_id" + " = ?", new String[]{lastPathSegment}, null);
        return query;
    }

    @Override
    public  DH createDataFetcher(DataRequest dataRequest) {
        // Both branches build the same ThumbnailDataFetcher, so the type does not change what this
        // method returns.
        switch (type) {
            case 1:
                 return new ThumbnailDataFetcher(this);
            default:
                 return new ThumbnailDataFetcher(this);
        }
    }

}
