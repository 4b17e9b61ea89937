/*
 * Appends each ActionEvent to a file as one encoded line, doing the I/O later on TaskExecutor
 * threads. A single BufferedWriter is opened lazily and shared by all tasks; each task holds this
 * object's lock while using it, so lines never interleave. An event with status 4097 closes the
 * writer, and the next event opens it again in append mode. Events marked ignored are skipped, and
 * any failure closes the writer. writeWithCallback additionally reports the outcome of closing
 * events to a SendCallback.
 */
package io.draveza.service.main.screen;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Serializable;

import record.format.encoding.RecordEncoder;
import io.draveza.service.main.model.ActionEvent;
import io.draveza.service.main.service.buffer.SendCallback;
import io.draveza.service.main.service.executor.TaskExecutor;

public class LogFileWriter implements Serializable {
    private BufferedWriter writer = null;
    private File file = null;

    /**
     * When the file is missing or empty (length ≤ 0), opening and closing a FileOutputStream
     * leaves an empty file in place; errors are dropped. A null file is kept as is, and later
     * writes then fail inside their task and are dropped by its catch.
     */
    public LogFileWriter(File file) {
        this.file = file;
        if(this.file!=null) {
            try {
                if(this.file.length() <=0) {
                    FileOutputStream fous = new FileOutputStream(this.file);
                    fous.close();
                }
            }catch(Exception ignore){}
        }
    }

    public File getFile(){
        return this.file;
    }

    /**
     * Returns as soon as the task is queued, so the declared IOException never comes from here and
     * the caller never learns of a failure. The order in which lines are written follows the
     * executor's order of running tasks.
     */
    public void write(ActionEvent event) throws IOException {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized(LogFileWriter.this) {
                        if (event.isIgnored()) return;
                        if (writer == null) {
                            // Both branches create a missing file; the append flag keeps the lines
                            // that a closed-and-reopened writer left behind.
                            if (file.exists()) {
                                writer = new BufferedWriter(new FileWriter(file, true));
                            } else {
                                writer = new BufferedWriter(new FileWriter(file));
                            }
                        }

                        writer.write(RecordEncoder.encode(event));
                        writer.write("\n");
                        // Flushing after every line puts the data in the file even while the
                        // writer stays open between events.
                        writer.flush();
                        // status 4097 closes the file
                        if (event.getStatus() == 4097) {
                            writer.close();
                            writer = null;
                        }
                    }
                }catch(Exception ignore){
                    // The writer is discarded after an error, so the next event starts with a
                    // freshly opened one.
                    synchronized(LogFileWriter.this) {
                        if(writer!=null){
                            try {
                                writer.close();
                                writer = null;
                            }catch(IOException ignore2){}
                        }
                    }
                }
            }
        });
    }

    /**
     * Same writing path as write, but the callback is told the outcome only for the closing
     * status-4097 event: onSuccess after a successful close, onError on any failure. Other events
     * get no callback.
     */
    public void writeWithCallback(ActionEvent event, SendCallback callback) throws IOException {
        TaskExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized(LogFileWriter.this) {
                        if (event.isIgnored()) return;
                        if (writer == null) {
                            if (file.exists()) {
                                writer = new BufferedWriter(new FileWriter(file, true));
                            } else {
                                writer = new BufferedWriter(new FileWriter(file));
                            }
                        }

                        writer.write(RecordEncoder.encode(event));
                        writer.write("\n");
                        writer.flush();
                        // status 4097 closes the file and reports the result
                        if (event.getStatus() == 4097) {
                            writer.close();
                            writer = null;
                            if (callback != null) {
                                callback.onSuccess();
                            }
                        }
                    }
                }catch(Exception e){
                    synchronized(LogFileWriter.this) {
                        if(writer!=null){
                            try {
                                writer.close();
                                writer = null;
                            }catch(IOException ignore2){}
                        }
                        // An error is reported only for the closing event, also when the file
                        // could not be opened or the close itself throws.
                        if (event.getStatus() == 4097) {
                            if (callback != null) {
                                callback.onError(e);
                            }
                        }
                    }
                }
            }
        });
    }
}
