/*
 * Joins several MP4 files into one. Every input is parsed first and its video and sound tracks are
 * collected in input order. Each group is then concatenated into a single track, and the built
 * movie is written to the output path.
 */
package com.xj.jiuze.example.administrator.pet.util;

import android.content.Context;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.Movie;
import com.googlecode.mp4parser.authoring.Track;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;
import com.googlecode.mp4parser.authoring.container.mp4.MovieCreator;
import com.googlecode.mp4parser.authoring.tracks.AppendTrack;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;

/*
* 把暂停前后录下的几段视频按顺序接成一个 MP4
* */
public class VideoUtils {
    public static void appendVideo(Context context, String saveVideoPath, String[] videos) throws IOException {
        List<Track> videoTracks = new ArrayList<>();
        List<Track> audioTracks = new ArrayList<>();
        for (String video : videos) {
            Movie movie = MovieCreator.build(video);
            for (Track track : movie.getTracks()) {
                // Tracks of any other handler type are dropped.
                if ("vide".equals(track.getHandler())) videoTracks.add(track);
                if ("soun".equals(track.getHandler())) audioTracks.add(track);
            }
        }
        Movie result = new Movie();
        // A group with no tracks is left out, so inputs without sound give a file with video only.
        if (!videoTracks.isEmpty()) result.addTrack(new AppendTrack(videoTracks.toArray(new Track[0])));
        if (!audioTracks.isEmpty()) result.addTrack(new AppendTrack(audioTracks.toArray(new Track[0])));
        Container out = new DefaultMp4Builder().build(result);
        // The output is opened only after every input has parsed, so a bad input leaves the output
        // path untouched.
        RandomAccessFile file = new RandomAccessFile(saveVideoPath, "rw");
        FileChannel channel = file.getChannel();
        try {
            out.writeContainer(channel);
        } finally {
            // Both are closed even if writing fails.
            channel.close();
            file.close();
        }
    }
}
