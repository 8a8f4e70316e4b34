/*
 * Stand-in for the PdfViewPager library (es.voghdev.pdfviewpager, not served): file name helper.
 */
package es.voghdev.pdfviewpager.library.util;

public class FileUtil {
    private FileUtil() {
    }

    /** The last path segment of url, without query or fragment ("https://h/a/b.pdf?x=1" -> "b.pdf"). */
    public static String extractFileNameFromURL(String url) {
        String path = url.split("[?#]", 2)[0];
        return path.substring(path.lastIndexOf('/') + 1);
    }
}
