package com.activity.main;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.nio.ByteBuffer;
import java.util.List;

/**
 * Encodes the NV21 preview frames of a recording into an H.264 MP4: a MediaCodec encoder fed with
 * NV12 (COLOR_FormatYUV420SemiPlanar) in synchronous mode, its output written by a MediaMuxer.
 * The frames carry no time stamps, so they are spaced at FRAME_RATE. Blocks: call it off the main
 * thread.
 */
public class VideoRecorder {

    private static final String MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final int FRAME_RATE = 30;
    private static final long TIMEOUT_US = 10000;

    /**
     * Returns outputPath once the MP4 is written, or null when encoding fails (for example no
     * encoder for the size, or no frames).
     */
    public String createVideo(List<byte[]> nv21Frames, String outputPath, int width, int height) {
        MediaCodec codec = null;
        MediaMuxer muxer = null;
        try {
            MediaFormat format = MediaFormat.createVideoFormat(MIME, width, height);
            format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420SemiPlanar);
            // Four bits per pixel per second: 1280x720 gives 3,686,400 bit/s.
            format.setInteger(MediaFormat.KEY_BIT_RATE, width * height * 4);
            format.setInteger(MediaFormat.KEY_FRAME_RATE, FRAME_RATE);
            // One key frame a second, that is every 30 frames.
            format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            codec = MediaCodec.createEncoderByType(MIME);
            codec.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            codec.start();
            muxer = new MediaMuxer(outputPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int track = -1;
            int next = 0;
            boolean inputDone = false;
            // Input and output are served in one loop, so the encoder does not stall on full
            // output buffers while frames are waiting.
            while (true) {
                if (!inputDone) {
                    int in = codec.dequeueInputBuffer(TIMEOUT_US);
                    if (in >= 0) {
                        // Frame n sits at n/30 s in microseconds: frame 1 at 33,333, frame 30 at
                        // 1,000,000. The end marker takes the slot after the last frame.
                        long pts = next * 1000000L / FRAME_RATE;
                        // After the last frame an empty buffer carries end of stream; with no
                        // frames it is the first buffer queued.
                        if (next == nv21Frames.size()) {
                            codec.queueInputBuffer(in, 0, 0, pts, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            byte[] nv12 = toNV12(nv21Frames.get(next++), width, height);
                            ByteBuffer buffer = codec.getInputBuffer(in);
                            buffer.clear();
                            // Each frame must fit the input buffer, width*height*3/2 bytes for
                            // NV12; put throws otherwise and null is returned.
                            buffer.put(nv12);
                            codec.queueInputBuffer(in, 0, nv12.length, pts, 0);
                        }
                    }
                }
                int out = codec.dequeueOutputBuffer(info, TIMEOUT_US);
                if (out == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    // The muxer can take the track only once the encoder reports its format, and
                    // it must start before any sample is written.
                    track = muxer.addTrack(codec.getOutputFormat());
                    muxer.start();
                } else if (out >= 0) {
                    // The codec config (SPS/PPS) already travels in the output format.
                    if ((info.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && info.size > 0 && track >= 0) {
                        muxer.writeSampleData(track, codec.getOutputBuffer(out), info);
                    }
                    // Every dequeued buffer goes back to the codec, written or not.
                    codec.releaseOutputBuffer(out, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0)
                        break;
                }
            }
            muxer.stop();
            return outputPath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                if (codec != null)
                    codec.release();
                if (muxer != null)
                    muxer.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * NV21 and NV12 share the Y plane; the interleaved chroma is VU in NV21 and UV in NV12.
     */
    private static byte[] toNV12(byte[] nv21, int width, int height) {
        byte[] nv12 = new byte[nv21.length];
        int ySize = width * height;
        System.arraycopy(nv21, 0, nv12, 0, ySize);
        // For example a 4x2 frame has 12 bytes: Y at 0-7, chroma pairs at 8-9 and 10-11 swapped. A
        // trailing odd byte stays zero.
        for (int i = ySize; i + 1 < nv21.length; i += 2) {
            nv12[i] = nv21[i + 1];
            nv12[i + 1] = nv21[i];
        }
        return nv12;
    }
}
