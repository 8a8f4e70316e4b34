/*
 * Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager, not served): how a download of a
 * remote file reports back.
 */
package es.voghdev.pdfviewpager.library.remote;

public interface DownloadFile {
    interface Listener {
        /** The file at url is complete at destinationPath. */
        void onSuccess(String url, String destinationPath);

        void onFailure(Exception e);

        /** progress bytes of total (total is -1 when the server does not say). */
        void onProgressUpdate(int progress, int total);
    }
}
