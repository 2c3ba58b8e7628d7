// Stand-in for RxFFmpeg (io.microshow:rxffmpeg, not served by the registry): builds an FFmpeg
// argument vector, program name first, the way RxFFmpegInvoke expects it.
package io.microshow.rxffmpeg;

import java.util.ArrayList;
import java.util.List;

public class RxFFmpegCommandList {

    private final List<String> args = new ArrayList<>();

    public RxFFmpegCommandList() {
        // argv[0] is the program name, as in a command line.
        args.add("ffmpeg");
    }

    /**
     * Adds one argument; options and their values are appended separately, e.g.
     * append("-i").append(path).
     */
    public RxFFmpegCommandList append(String arg) {
        args.add(arg);
        return this;
    }

    public String[] build() {
        return args.toArray(new String[0]);
    }
}
