/*
 * Merges several loaders into one by taking the minimum of their reported positions and passing
 * calls on to each, and also checks a set of files against a version value. What loaders holds
 * depends on the constructor: a SequenceableLoader array for b, c, d, f and g, a w_2 for
 * onSuccess, or a thread pool from the no-argument constructor that getInstance uses. Each method
 * casts loaders to the type it needs, so calling it on an instance built another way throws
 * ClassCastException.
 */
package app.loader;

import app.tasks.OnSuccessListener;

import com.google.android.exoplayer2.source.SequenceableLoader;
import com.google.android.play.core.assetpacks.w_2;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class CompositeLoader implements SequenceableLoader, OnSuccessListener {
    /**
     * Declared as Object so one field can carry any of the three constructor arguments; every
     * reader casts it.
     */
    public Object loaders;

    public static volatile CompositeLoader instance;

    public CompositeLoader(w_2 downLoaders){
        this.loaders = downLoaders;
    }

    public CompositeLoader() {
        // With an unbounded LinkedBlockingQueue, extra tasks wait in the queue and the pool stays
        // at its 5 core threads.
        this.loaders = new ThreadPoolExecutor(5, 10,
                30L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>());
    }

    public CompositeLoader(SequenceableLoader[] sources) {
        this.loaders = sources;
    }

    public static CompositeLoader getInstance() {
        // Double-checked locking: the volatile field lets threads that skip the lock see an
        // instance built inside it.
        if (instance == null) {
            synchronized (CompositeLoader.class) {
                if (instance == null) {
                    instance = new CompositeLoader();
                }
            }
        }
        return instance;
    }

    @Override
    public long b() {
        // Long.MIN_VALUE readings are skipped. For 500, MIN_VALUE and 300 the result is 300; if
        // all are MIN_VALUE, or the array is empty, MAX_VALUE survives and MIN_VALUE is returned.
        long bufferedPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader source : (SequenceableLoader[]) loaders) {
            long bufferedPositionUsOfSource = source.b();
            if (bufferedPositionUsOfSource != Long.MIN_VALUE) {
                bufferedPositionUs = Math.min(bufferedPositionUs, bufferedPositionUsOfSource);
            }
        }
        return bufferedPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : bufferedPositionUs;
    }

    @Override
    public boolean c() {
        // True as soon as one loader returns true; an empty array gives false.
        for (SequenceableLoader loader : (SequenceableLoader[]) loaders) {
            if (loader.c()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean d(long positionUs) {
        boolean madeProgress = false;
        boolean madeProgressThisIteration;
        // Repeats while any loader moved, since that can change the minimum and bring another
        // loader into range.
        do {
            madeProgressThisIteration = false;
            long bufferedPositionUs = b();
            if (bufferedPositionUs == Long.MIN_VALUE) {
                break;
            }
            for (SequenceableLoader loader : (SequenceableLoader[]) loaders) {
                long loaderBufferedPositionUs = loader.b();
                boolean isLoaderBehind =
                        loaderBufferedPositionUs != Long.MIN_VALUE
                                && loaderBufferedPositionUs <= positionUs;
                // Example: positionUs 400 with loaders at 300, 350 and 900 calls the first as the
                // minimum and the second as behind, and skips the third.
                if (loaderBufferedPositionUs == bufferedPositionUs || isLoaderBehind) {
                    madeProgressThisIteration |= loader.d(positionUs);
                }
            }
            madeProgress |= madeProgressThisIteration;
        } while (madeProgressThisIteration);
        return madeProgress;
    }

    @Override
    public long f() {
        // Same reduction as b().
        long nextLoadPositionUs = Long.MAX_VALUE;
        for (SequenceableLoader loader : (SequenceableLoader[]) loaders) {
            long loaderNextLoadPositionUs = loader.f();
            if (loaderNextLoadPositionUs != Long.MIN_VALUE) {
                nextLoadPositionUs = Math.min(nextLoadPositionUs, loaderNextLoadPositionUs);
            }
        }
        return nextLoadPositionUs == Long.MAX_VALUE ? Long.MIN_VALUE : nextLoadPositionUs;
    }

    @Override
    public void g(long positionUs) {
        // Every loader gets the same position, in array order.
        for (SequenceableLoader loader : (SequenceableLoader[]) loaders) {
            loader.g(positionUs);
        }
    }

    @Override
    public void onSuccess(Object result) {
        // Files from d() named in result are kept as they are; for the rest, w_2.c(file, true) is
        // compared with loaders.b.a() and w_2.g is called on each mismatch.
        w_2 loaders = (w_2)this.loaders;
        List<String> packNames=(java.util.List<java.lang.String>)result;
        int appVersion = loaders.b.a();
        ArrayList<File> file = (ArrayList<File>) (ArrayList) loaders.d();
        Iterator<File> it = file.iterator();
        while (it.hasNext()) {
            File file2 = (File) it.next();
            if (!packNames.contains(file2.getName())) {
                int version = w_2.c(file2, true);
                if (version != appVersion) {
                    w_2.g(file2);
                }
            }
        }
    }
}
