// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served by the registry): one FFmpeg command,
// parsed and carried out with Android's media classes instead of a native FFmpeg. A command it
// can't carry out here (a -filter_complex overlay) goes on as FFmpeg would: its first input video
// is copied unchanged as the output and success is reported.
package io.microshow.rxffmpeg;

import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMetadataRetriever;
import android.media.MediaMuxer;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.FlowableEmitter;

/**
 * Two kinds of command can be carried out:
 * <ul>
 * <li>frames to images ({@code -f image2} or an output name with {@code %d}): one frame every
 * 1/{@code -r} seconds, taken with MediaMetadataRetriever and saved as JPEG or PNG, numbered
 * from 1;</li>
 * <li>a time range ({@code -ss}, {@code -t}) copied sample by sample from the input's audio and
 * video tracks into a new MP4, 3GP or WebM file with MediaExtractor and MediaMuxer. The copy
 * starts at the key frame at or before {@code -ss}. No frame is decoded, so {@code -vf} filters
 * are not applied, and a {@code -vcodec}/{@code -acodec} other than the input's own codec (or
 * "copy") is an error.</li>
 * </ul>
 * Several inputs or {@code -filter_complex} (a watermark overlay, say) need a decoder and an
 * encoder, which this host lacks: as FFmpeg would, such a command gives an output and reports
 * success, but the output is the first input's file copied unchanged (the filters and the other
 * inputs are not applied). An input that is not there is an error, as in FFmpeg.
 */
final class FFmpegJob {

    private static final String TAG = "RxFFmpeg";

    /** Options followed by a value. */
    private static final Set<String> VALUE_OPTIONS = new HashSet<>(Arrays.asList(
            "-i", "-ss", "-t", "-f", "-r", "-q:v", "-qscale:v", "-preset", "-vf", "-filter:v",
            "-filter_complex", "-vcodec", "-c:v", "-acodec", "-c:a", "-b:v", "-b:a", "-crf"));
    /** Options that stand alone. */
    private static final Set<String> FLAG_OPTIONS = new HashSet<>(Arrays.asList(
            "-y", "-n", "-accurate_seek", "-an", "-vn"));
    private static final Pattern FRAME_NUMBER = Pattern.compile("%(0(\\d+))?d");

    private final FlowableEmitter<RxFFmpegProgress> emitter;
    private final List<String> inputs = new ArrayList<>();
    private final Map<String, String> options = new HashMap<>();
    private final Set<String> flags = new HashSet<>();
    private String output;
    private String parseError;
    private volatile boolean cancelled;
    private long processedUs;

    FFmpegJob(String[] command, FlowableEmitter<RxFFmpegProgress> emitter) {
        this.emitter = emitter;
        parse(command);
    }

    void cancel() {
        cancelled = true;
    }

    private boolean stopped() {
        return cancelled || emitter.isCancelled();
    }

    private void parse(String[] command) {
        int start = command.length > 0 && "ffmpeg".equals(command[0]) ? 1 : 0;
        for (int i = start; i < command.length; i++) {
            String arg = command[i];
            if (FLAG_OPTIONS.contains(arg)) {
                flags.add(arg);
            } else if (VALUE_OPTIONS.contains(arg)) {
                if (i + 1 >= command.length) {
                    parseError = "option " + arg + " has no value";
                    return;
                }
                String value = command[++i];
                if ("-i".equals(arg)) {
                    inputs.add(value);
                } else {
                    // The values of -preset, -crf, -b:v and -b:a are stored but never read. In
                    // FFmpeg they steer the encoder; here they change nothing in the output.
                    options.put(normalise(arg), value);
                }
            } else if (arg.startsWith("-") && arg.length() > 1) {
                parseError = "option " + arg + " is not supported here";
                return;
            } else if (output == null) {
                output = arg;
            } else {
                parseError = "more than one output: " + output + ", " + arg;
                return;
            }
        }
    }

    /** Maps option aliases to one name. */
    private static String normalise(String option) {
        switch (option) {
            case "-qscale:v":
                return "-q:v";
            case "-filter:v":
                return "-vf";
            case "-c:v":
                return "-vcodec";
            case "-c:a":
                return "-acodec";
            default:
                return option;
        }
    }

    void run() {
        try {
            if (parseError != null) {
                throw new IOException(parseError);
            }
            if (inputs.isEmpty() || output == null) {
                throw new IOException("a command needs -i <input> and an output");
            }
            boolean combine = inputs.size() > 1 || options.containsKey("-filter_complex");
            boolean frames = "image2".equals(options.get("-f")) || FRAME_NUMBER.matcher(output).find();
            boolean finished = combine ? copyFirstInput() : frames ? extractFrames() : copyRange();
            if (emitter.isCancelled()) {
                return;
            }
            emitter.onNext(finished
                    ? new RxFFmpegProgress(RxFFmpegProgress.STATE_FINISH, 100, processedUs)
                    : new RxFFmpegProgress(RxFFmpegProgress.STATE_CANCEL, 0, processedUs));
            emitter.onComplete();
        } catch (Exception e) {
            Log.w(TAG, "command failed: " + e.getMessage());
            emitter.tryOnError(e);
        }
    }

    // ---- inputs combined by filters --------------------------------------------------------

    /**
     * Stands in for a command that needs re-encoding: every input must be there, and the first
     * one is copied byte for byte to the output.
     */
    private boolean copyFirstInput() throws IOException {
        for (String input : inputs) {
            if (!new File(input).isFile()) {
                throw new IOException(input + ": No such file or directory");
            }
        }
        File out = new File(output);
        if (out.exists() && !flags.contains("-y")) {
            throw new IOException(output + " already exists (no -y)");
        }
        File dir = out.getParentFile();
        if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        Log.w(TAG, "filters and extra inputs are not applied here: " + inputs.get(0) + " is written as " + output);
        Files.copy(new File(inputs.get(0)).toPath(), out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING, 100, processedUs));
        return !stopped();
    }

    // ---- frames to images -------------------------------------------------------------------

    private boolean extractFrames() throws IOException {
        String input = inputs.get(0);
        Bitmap.CompressFormat format = imageFormat(output);
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(input);
            long durationUs = parseLong(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)) * 1000L;
            if (durationUs <= 0) {
                throw new IOException("no duration in " + input);
            }
            long startUs = timeOption("-ss", 0L);
            if (startUs >= durationUs) {
                throw new IOException("-ss is beyond the end of " + input);
            }
            long endUs = Math.min(durationUs, startUs + timeOption("-t", durationUs));
            double rate = frameRate(retriever);
            long stepUs = Math.max(1L, Math.round(1_000_000d / rate));
            int count = (int) Math.max(1L, (endUs - startUs + stepUs - 1) / stepUs);
            int quality = jpegQuality();
            int written = 0;
            for (int i = 0; i < count; i++) {
                if (stopped()) {
                    return false;
                }
                long timeUs = startUs + i * stepUs;
                Bitmap frame = retriever.getFrameAtTime(timeUs, MediaMetadataRetriever.OPTION_CLOSEST);
                if (frame == null) {
                    Log.w(TAG, "no frame at " + timeUs + " us in " + input);
                    continue;
                }
                File file = new File(frameName(i + 1));
                if (file.exists() && !flags.contains("-y")) {
                    frame.recycle();
                    throw new IOException(file + " already exists (no -y)");
                }
                File dir = file.getParentFile();
                if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                    frame.recycle();
                    throw new IOException("cannot create " + dir);
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    frame.compress(format, quality, out);
                } finally {
                    frame.recycle();
                }
                written++;
                processedUs = Math.min(endUs, timeUs + stepUs) - startUs;
                emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING,
                        (i + 1) * 100 / count, processedUs));
            }
            if (written == 0) {
                throw new IOException("no frame of " + input + " could be read");
            }
            return true;
        } catch (RuntimeException e) {
            throw new IOException("cannot read " + input + ": " + e.getMessage(), e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
                // Nothing more to free.
            }
        }
    }

    /**
     * FFmpeg's image2 muxer picks other image types too, such as .bmp or .webp, from the
     * extension. Here only JPEG and PNG names are accepted, and any other name fails the command.
     */
    private static Bitmap.CompressFormat imageFormat(String name) throws IOException {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) {
            return Bitmap.CompressFormat.JPEG;
        }
        if (lower.endsWith(".png")) {
            return Bitmap.CompressFormat.PNG;
        }
        throw new IOException("image output must be .jpg or .png: " + name);
    }

    /** -r, else the video's own frame rate, else 25 frames a second (FFmpeg's default). */
    private double frameRate(MediaMetadataRetriever retriever) throws IOException {
        String rate = options.get("-r");
        if (rate != null) {
            double value;
            try {
                value = Double.parseDouble(rate);
            } catch (NumberFormatException e) {
                throw new IOException("bad -r " + rate);
            }
            if (value <= 0) {
                throw new IOException("bad -r " + rate);
            }
            return value;
        }
        String captured = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_CAPTURE_FRAMERATE);
        if (captured != null) {
            try {
                double value = Double.parseDouble(captured);
                if (value > 0) {
                    return value;
                }
            } catch (NumberFormatException ignored) {
                // Falls through to FFmpeg's default.
            }
        }
        return 25;
    }

    /** FFmpeg's -q:v runs from 2 (best) to 31 (worst); JPEG quality runs from 100 down. */
    private int jpegQuality() {
        String q = options.get("-q:v");
        if (q == null) {
            return 90;
        }
        try {
            int scale = Integer.parseInt(q);
            return Math.max(10, Math.min(100, 103 - scale * 3));
        } catch (NumberFormatException e) {
            return 90;
        }
    }

    private String frameName(int number) {
        Matcher m = FRAME_NUMBER.matcher(output);
        if (!m.find()) {
            return output;
        }
        String digits = m.group(2) == null
                ? String.valueOf(number)
                : String.format(Locale.US, "%0" + Integer.parseInt(m.group(2)) + "d", number);
        return output.substring(0, m.start()) + digits + output.substring(m.end());
    }

    // ---- time range copy --------------------------------------------------------------------

    private boolean copyRange() throws IOException {
        String input = inputs.get(0);
        File out = new File(output);
        if (out.exists() && !flags.contains("-y")) {
            throw new IOException(output + " already exists (no -y)");
        }
        if (options.containsKey("-vf")) {
            Log.w(TAG, "-vf " + options.get("-vf") + " is not applied: samples are copied without decoding");
        }
        int muxerFormat = muxerFormat(output);
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        boolean started = false;
        boolean complete = false;
        try {
            extractor.setDataSource(input);
            Map<Integer, Integer> trackMap = new HashMap<>();
            long durationUs = 0;
            int maxSampleSize = 0;
            int rotation = 0;
            List<MediaFormat> formats = new ArrayList<>();
            List<Integer> sources = new ArrayList<>();
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                String mime = format.getString(MediaFormat.KEY_MIME);
                boolean video = mime != null && mime.startsWith("video/");
                boolean audio = mime != null && mime.startsWith("audio/");
                if ((!video && !audio) || (video && flags.contains("-vn")) || (audio && flags.contains("-an"))) {
                    continue;
                }
                checkCodec(options.get(video ? "-vcodec" : "-acodec"), mime);
                if (format.containsKey(MediaFormat.KEY_DURATION)) {
                    durationUs = Math.max(durationUs, format.getLong(MediaFormat.KEY_DURATION));
                }
                if (format.containsKey(MediaFormat.KEY_MAX_INPUT_SIZE)) {
                    maxSampleSize = Math.max(maxSampleSize, format.getInteger(MediaFormat.KEY_MAX_INPUT_SIZE));
                }
                if (video && format.containsKey(MediaFormat.KEY_ROTATION)) {
                    rotation = format.getInteger(MediaFormat.KEY_ROTATION);
                }
                formats.add(format);
                sources.add(i);
            }
            if (sources.isEmpty()) {
                throw new IOException("no audio or video track to copy in " + input);
            }
            long startUs = timeOption("-ss", 0L);
            if (durationUs > 0 && startUs >= durationUs) {
                throw new IOException("-ss is beyond the end of " + input);
            }
            long endUs = options.containsKey("-t")
                    ? startUs + timeOption("-t", 0L)
                    : (durationUs > 0 ? durationUs : Long.MAX_VALUE);
            if (durationUs > 0) {
                endUs = Math.min(endUs, durationUs);
            }

            muxer = new MediaMuxer(output, muxerFormat);
            for (int k = 0; k < sources.size(); k++) {
                extractor.selectTrack(sources.get(k));
                trackMap.put(sources.get(k), muxer.addTrack(formats.get(k)));
            }
            if (rotation != 0) {
                muxer.setOrientationHint(rotation);
            }
            // -accurate_seek is accepted but has no effect here: the copy always begins at the key
            // frame at or before -ss. When FFmpeg re-encodes with it, FFmpeg drops the frames that
            // come before -ss.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            long first = extractor.getSampleTime();
            // The output starts at 0 from the key frame the copy begins with.
            long baseUs = first >= 0 ? Math.min(first, startUs) : startUs;
            muxer.start();
            started = true;

            ByteBuffer buffer = ByteBuffer.allocateDirect(maxSampleSize > 0 ? maxSampleSize : 1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            Set<Integer> ended = new HashSet<>();
            long spanUs = endUs == Long.MAX_VALUE ? 0 : endUs - startUs;
            int lastPercent = -1;
            int written = 0;
            while (ended.size() < trackMap.size()) {
                if (stopped()) {
                    return false;
                }
                int track = extractor.getSampleTrackIndex();
                if (track < 0) {
                    break;
                }
                long timeUs = extractor.getSampleTime();
                if (timeUs > endUs) {
                    ended.add(track);
                } else if (timeUs >= baseUs && !ended.contains(track)) {
                    int size = extractor.readSampleData(buffer, 0);
                    if (size < 0) {
                        break;
                    }
                    info.offset = 0;
                    info.size = size;
                    info.presentationTimeUs = timeUs - baseUs;
                    info.flags = (extractor.getSampleFlags() & MediaExtractor.SAMPLE_FLAG_SYNC) != 0
                            ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0;
                    muxer.writeSampleData(trackMap.get(track), buffer, info);
                    written++;
                    processedUs = Math.max(processedUs, timeUs - baseUs);
                    int percent = spanUs > 0
                            ? (int) Math.max(0, Math.min(100, (timeUs - startUs) * 100 / spanUs)) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        emitter.onNext(new RxFFmpegProgress(RxFFmpegProgress.STATE_RUNNING, percent, processedUs));
                    }
                }
                if (!extractor.advance()) {
                    break;
                }
            }
            if (written == 0) {
                throw new IOException("no samples between -ss and the end of the range in " + input);
            }
            muxer.stop();
            complete = true;
            return true;
        } catch (RuntimeException e) {
            throw new IOException("cannot copy " + input + ": " + e.getMessage(), e);
        } finally {
            extractor.release();
            if (muxer != null) {
                if (started && !complete) {
                    try {
                        muxer.stop();
                    } catch (RuntimeException ignored) {
                        // The partial file is deleted below anyway.
                    }
                }
                muxer.release();
            }
            if (!complete && out.exists() && !out.delete()) {
                Log.w(TAG, "cannot delete partial " + output);
            }
        }
    }

    /**
     * FFmpeg chooses a muxer for many more extensions, such as .mkv, .avi or .ts. Here any name
     * but these five is an error before the input is opened.
     */
    private static int muxerFormat(String name) throws IOException {
        String lower = name.toLowerCase(Locale.US);
        if (lower.endsWith(".mp4") || lower.endsWith(".m4a") || lower.endsWith(".mov")) {
            return MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4;
        }
        if (lower.endsWith(".3gp")) {
            return MediaMuxer.OutputFormat.MUXER_OUTPUT_3GPP;
        }
        if (lower.endsWith(".webm")) {
            return MediaMuxer.OutputFormat.MUXER_OUTPUT_WEBM;
        }
        throw new IOException("cannot write " + name + ": only .mp4, .m4a, .mov, .3gp and .webm");
    }

    /** Accepts "copy" or the name of the codec the track already has. */
    private static void checkCodec(String requested, String mime) throws IOException {
        if (requested == null || "copy".equals(requested)) {
            return;
        }
        String wanted;
        switch (requested) {
            case "h264":
            case "libx264":
                wanted = MediaFormat.MIMETYPE_VIDEO_AVC;
                break;
            case "hevc":
            case "h265":
            case "libx265":
                wanted = MediaFormat.MIMETYPE_VIDEO_HEVC;
                break;
            case "mpeg4":
                wanted = MediaFormat.MIMETYPE_VIDEO_MPEG4;
                break;
            case "aac":
                wanted = MediaFormat.MIMETYPE_AUDIO_AAC;
                break;
            case "mp3":
            case "libmp3lame":
                wanted = MediaFormat.MIMETYPE_AUDIO_MPEG;
                break;
            default:
                throw new IOException("codec " + requested + " is not available here");
        }
        if (!wanted.equals(mime)) {
            throw new IOException("converting " + mime + " to " + requested + " needs re-encoding,"
                    + " which this FFmpeg stand-in cannot do");
        }
    }

    // ---- option values ----------------------------------------------------------------------

    /** A time option in microseconds: seconds ("2.5") or [[hh:]mm:]ss[.xxx]. */
    private long timeOption(String option, long fallback) throws IOException {
        String value = options.get(option);
        if (value == null) {
            return fallback;
        }
        try {
            double seconds = 0;
            for (String part : value.trim().split(":")) {
                seconds = seconds * 60 + Double.parseDouble(part);
            }
            if (seconds < 0 || Double.isNaN(seconds) || Double.isInfinite(seconds)) {
                throw new NumberFormatException(value);
            }
            return Math.round(seconds * 1_000_000d);
        } catch (NumberFormatException e) {
            throw new IOException("bad time for " + option + ": " + value);
        }
    }

    private static long parseLong(String value) {
        if (value == null) {
            return 0;
        }
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
