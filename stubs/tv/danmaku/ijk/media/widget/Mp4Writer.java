/*
 * Part of the stand-in for the ijkplayer widget fork (tv.danmaku.ijk.media.widget, not served):
 * writes JPEG frames as a Motion-JPEG MP4 file (ISO base media: ftyp, mdat, moov with one video
 * track of 'jpeg' samples, one chunk), the form of IjkVideoView's recordings.
 */
package tv.danmaku.ijk.media.widget;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

final class Mp4Writer {
    private static final int TIMESCALE = 1000;

    private Mp4Writer() {
    }

    static void write(File file, List<byte[]> frames, int width, int height, int fps) throws IOException {
        int n = frames.size();
        int delta = TIMESCALE / fps;
        int duration = delta * n;
        byte[] ftyp = box("ftyp", str("isom"), i32(0x200), str("isom"), str("iso2"), str("mp41"));
        long dataSize = 0;
        ByteArrayOutputStream sizes = new ByteArrayOutputStream();
        for (byte[] frame : frames) {
            dataSize += frame.length;
            sizes.write(i32(frame.length));
        }
        byte[] matrix = i32(0x10000, 0, 0, 0, 0x10000, 0, 0, 0, 0x40000000);
        byte[] sampleEntry = box("jpeg", new byte[6], i16(1, 0, 0), new byte[12], i16(width, height),
                i32(0x480000, 0x480000, 0), i16(1), new byte[32], i16(0x18, 0xffff));
        byte[] stbl = box("stbl",
                box("stsd", i32(0, 1), sampleEntry),
                box("stts", i32(0, 1, n, delta)),
                box("stsc", i32(0, 1, 1, n, 1)),
                box("stsz", i32(0, 0, n), sizes.toByteArray()),
                box("stco", i32(0, 1, ftyp.length + 8)));
        byte[] minf = box("minf",
                box("vmhd", i32(1), new byte[8]),
                box("dinf", box("dref", i32(0, 1), box("url ", i32(1)))),
                stbl);
        byte[] mdia = box("mdia",
                box("mdhd", i32(0, 0, 0, TIMESCALE, duration), i16(0x55c4, 0)),
                box("hdlr", i32(0, 0), str("vide"), new byte[12], str("VideoHandler\0")),
                minf);
        byte[] trak = box("trak",
                box("tkhd", i32(3, 0, 0, 1, 0, duration), new byte[8], i16(0, 0, 0, 0), matrix, i32(width << 16, height << 16)),
                mdia);
        byte[] moov = box("moov",
                box("mvhd", i32(0, 0, 0, TIMESCALE, duration, 0x10000), i16(0x100), new byte[10], matrix, new byte[24], i32(2)),
                trak);
        try (OutputStream out = new FileOutputStream(file)) {
            out.write(ftyp);
            out.write(i32((int) (dataSize + 8)));
            out.write(str("mdat"));
            for (byte[] frame : frames) {
                out.write(frame);
            }
            out.write(moov);
        }
    }

    private static byte[] box(String type, byte[]... parts) {
        int size = 8;
        for (byte[] part : parts) size += part.length;
        ByteArrayOutputStream out = new ByteArrayOutputStream(size);
        out.write(i32(size), 0, 4);
        out.write(str(type), 0, 4);
        for (byte[] part : parts) out.write(part, 0, part.length);
        return out.toByteArray();
    }

    private static byte[] i32(int... values) {
        byte[] bytes = new byte[values.length * 4];
        for (int i = 0; i < values.length; i++) {
            for (int b = 0; b < 4; b++) bytes[i * 4 + b] = (byte) (values[i] >>> (24 - 8 * b));
        }
        return bytes;
    }

    private static byte[] i16(int... values) {
        byte[] bytes = new byte[values.length * 2];
        for (int i = 0; i < values.length; i++) {
            bytes[i * 2] = (byte) (values[i] >>> 8);
            bytes[i * 2 + 1] = (byte) values[i];
        }
        return bytes;
    }

    private static byte[] str(String text) {
        return text.getBytes(StandardCharsets.ISO_8859_1);
    }
}
