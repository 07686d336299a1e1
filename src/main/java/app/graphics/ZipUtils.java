package app.graphics;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import enums.OrdinalUtil;

import support.CharsetConfig;

import unzip.UnzipOptions;

import zip.exception.ZipArchiveException;
import zip.headers.HeaderReader;
import zip.io.SplitRandomAccessFile;
import zip.model.BaseFileHeader;
import zip.model.FileHeader;
import zip.model.Zip64ExtraField;
import zip.model.ZipModel;
import zip.progress.ProgressMonitor;
import zip.tasks.AsyncTaskRunnable;
import zip.tasks.AsyncZipTask;
import zip.tasks.ExtractAllTask;
import zip.util.SplitPartFilter;

public class ZipUtils {
    public static void findConfigDirs(File file, List<String> list) {
        File[] listFiles;
        String[] configNames = {"config.json", "ve.json"};
        if (file.exists() && file.isDirectory() && (listFiles = file.listFiles()) != null && listFiles.length > 0) {
            for (File child : listFiles) {
                for (int i = 0; i < 2; i++) {
                    if (child.getName().equals(configNames[i])) {
                        list.add(file.getAbsolutePath());
                        return;
                    }
                }
            }
            for (File child : listFiles) {
                if (child.isDirectory()) {
                    findConfigDirs(child, list);
                }
            }
        }
    }

    public static String getTemplateDir(Context context) {
        File externalFilesDir = context.getExternalFilesDir("resource");
        if (externalFilesDir == null) {
            externalFilesDir = context.getFilesDir();
        }
        File file = new File(externalFilesDir.getAbsolutePath(), "/StandardTemplate");
        if (!file.exists()) {
            file.mkdirs();
        }
        return file.getAbsolutePath();
    }

    public static String findTemplate(Context context, String name) {
        File file = new File(getTemplateDir(context), name);
        ArrayList arrayList = new ArrayList();
        findConfigDirs(file, arrayList);
        if (!arrayList.isEmpty()) {
            return (String) arrayList.get(0);
        }
        return null;
    }

    // Extracts the archive into a folder named after it (without extension) under destDir.
    public static void unzip(File file, String destDir, boolean deleteAfter) throws IOException {
        String name = file.getName();
        String outputPath = destDir + "" + name.substring(0, name.lastIndexOf("."));
        File outputDir = new File(outputPath);
        if (!outputDir.exists() && !outputDir.mkdirs()) {
            Log.e("TemplateZip", "mkDirs Fail: dir: " + outputDir.getAbsolutePath());
            throw new IOException("mkDirs Fail: dir: " + outputDir.getAbsolutePath());
        }
        new ArrayList<>();
        ProgressMonitor progressMonitor = new ProgressMonitor();
        Charset charset = StandardCharsets.UTF_8;
        if (charset == null) {
            throw new IllegalArgumentException("charset cannot be null");
        }
        UnzipOptions unzipOptions = new UnzipOptions(1);
        if (!(outputPath != null && outputPath.trim().length() > 0)) {
            throw new ZipArchiveException("output path is null or invalid");
        }
        File extractDir = new File(outputPath);
        if (extractDir.exists()) {
            if (!extractDir.isDirectory()) {
                throw new ZipArchiveException("output directory is not valid");
            }
        } else if (!extractDir.mkdirs()) {
            throw new ZipArchiveException("Cannot create output directories");
        }
        ZipModel zipModel;
        if (file.exists()) {
            if (!file.canRead()) {
                throw new ZipArchiveException("no read access for the input zip file");
            }
            RandomAccessFile headerSource;
            try {
                if (file.getName().endsWith(".zip.001")) {
                    String partName = file.getName();
                    int lastIndexOf = partName.lastIndexOf(".");
                    String baseName = lastIndexOf != -1 ? partName.substring(0, lastIndexOf) : partName;
                    File[] parts = file.getParentFile().listFiles(new SplitPartFilter(baseName));
                    if (parts == null) {
                        parts = new File[0];
                    } else {
                        Arrays.sort(parts);
                    }
                    SplitRandomAccessFile splitFile = new SplitRandomAccessFile(file, "", parts);
                    headerSource = splitFile;
                    splitFile.openPart(splitFile.parts.length - 1);
                } else {
                    headerSource = new RandomAccessFile(file, "");
                }
            } catch (ZipArchiveException e) {
                throw e;
            } catch (IOException e) {
                throw new ZipArchiveException(e);
            }
            try (RandomAccessFile headerFile = headerSource) {
                zipModel = new HeaderReader(0).readAllHeaders(headerFile, new CharsetConfig(charset, 4096));
                zipModel.zipFile = file;
            } catch (ZipArchiveException e) {
                throw e;
            } catch (IOException e) {
                throw new ZipArchiveException(e);
            }
        } else {
            zipModel = new ZipModel();
            zipModel.zipFile = file;
        }
        AsyncZipTask task = new ExtractAllTask(zipModel, null, unzipOptions, new AsyncZipTask.TaskParameters(null, false, progressMonitor));
        ExtractAllTask.Parameters taskParameters = new ExtractAllTask.Parameters(outputPath, new CharsetConfig(charset, 4096));
        if (task.runInThread && OrdinalUtil.matches(2, task.progressMonitor.state)) {
            throw new ZipArchiveException("invalid operation - Zip4j is in busy state");
        }
        ProgressMonitor monitor = task.progressMonitor;
        monitor.state = 1;
        monitor.totalWork = 0L;
        monitor.workCompleted = 0L;
        monitor.state = 2;
        if (task.runInThread) {
            Iterator iterator = ((List) zipModel.centralDirectory.fileHeaders).iterator();
            long totalWork = 0L;
            while (iterator.hasNext()) {
                BaseFileHeader header = (FileHeader) iterator.next();
                Zip64ExtraField zip64ExtraField = header.zip64ExtraField;
                if (zip64ExtraField != null) {
                    long size = zip64ExtraField.uncompressedSize;
                    if (size > 0L) {
                        totalWork += size;
                        continue;
                    }
                }
                totalWork += header.uncompressedSize;
            }
            task.progressMonitor.totalWork = totalWork;
            task.executorService.execute(new AsyncTaskRunnable(task, taskParameters));
        } else {
            task.performTask(taskParameters, monitor);
        }
        if (deleteAfter) {
            file.delete();
        }
    }
}
