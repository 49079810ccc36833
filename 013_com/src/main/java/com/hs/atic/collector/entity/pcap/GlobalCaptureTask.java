/*
 * Captures every packet on a device for one session into a single capture file. The file is
 * created on first use and reused until it is full or the session ends. init restores the
 * file-name counter from stored file records and reopens an unfinished file. finish and
 * afterFileFull close the file, persist its record through the repository and mark the task
 * finished; afterFileFull also refreshes the finish notification list.
 */
package com.hs.atic.collector.entity.pcap;

import com.hs.atic.collector.biz.event.process.NotifyPcapTaskFinishedHanlder;
import com.hs.atic.collector.biz.pcap.PcapIdentifier;

import java.io.IOException;
import java.util.List;

/**
 * 全局抓包会话。在某一时间段内，获取流经网卡的所有数据包
 *
 */
public class GlobalCaptureTask extends CaptureTask {
    /**抓包结束通知*/
    protected NotifyPcapTaskFinishedHanlder notify =NotifyPcapTaskFinishedHanlder.getInstance();
    /**
     * Last suffix used for file names; it starts at -1, so the first generated name ends in _0.
     */
    private int index=-1;
    private PcapFileInfo file;

    /**
     * 创建一个全局抓包会话
     * @param pcapIdentifier 抓包设备识别
     * @param fileName 用户指定的抓包文件显示的名称
     * @param taskId 抓包会话编号
     * @throws IOException 无法在执行抓包的设备上创建抓包文件时抛出
     */
    public GlobalCaptureTask(final PcapIdentifier pcapIdentifier, final String fileName, final long taskId) throws IOException {
        super(pcapIdentifier, fileName, taskId);
    }

    @Override
    public void check() {
        if(file!=null){
            file.checkFileWriter();
        }
    }

    @Override
    public void finish() {
        if(file!=null){
            file.close();
            getPcapFileRepository().updateObject(file);
        }        //完成为true。
        // Set even when no file was ever created, for example when the session saw no packets.
        setFinished(true);
    }

    @Override
    protected PcapFileInfo getPcapFile(PcapEntity data) throws IOException {
        if (file == null) {
            // Created only on the first packet; later calls return the same file, so the whole
            // session writes into one file.
            file = new PcapFileInfo(getPcapIdentifier(), getTaskId(), getNewFileName());

        }
        return file;
    }

    private String getNewFileName() {
        // Incremented before use: if init left index at 3, the new name is base_4.
        index++;
        String fileName = getBaseFileName() + '_' + index;
        return getcleanFileName(fileName);
    }

    private static String getcleanFileName(String fileName) {
        // Removes the characters \ < > : * ? " | / from the name, so a:b?c becomes abc; a null
        // name gives an empty string.
        if (fileName == null) {
            return "";
        }
        //windows系统中文件夹与文件名中不能包含   \<>:*?"|/ 故此替换去除
        fileName = fileName.replaceAll("\\||/|:|\\*|\\?|\"|<|>|\\\\", "");
        return fileName;
    }

    @Override
    public void afterFileFull(final PcapFileInfo files) throws IOException {
        // Closes and persists the full file. finish() then closes and persists the current file if
        // one is set and marks the task finished before listeners are refreshed.
        files.close();
        getPcapFileRepository().updateObject(files);

        //完成之后设置为已完成
        finish();
        //通知
        notify.refreshNotifyList(getTaskId());
    }

    @Override
    public void init(final List<PcapFileInfo> files) {
        for (PcapFileInfo each : files) {
            String fileName = each.getFileName();
            try{
                // Takes the text after the last underscore; with no underscore lastIndexOf gives
                // -1 and the whole name is parsed. Stored names cap_0 and cap_3 leave index at 3,
                // while a suffix that is not a number throws and only bumps index by one.
                String fileIndex = fileName.substring(fileName.lastIndexOf('_') + 1, fileName.length());
                int inNum = Integer.parseInt(fileIndex);
                if (inNum > index) {
                    index = inNum;
                }
            }catch (RuntimeException e){
                index++;
            }
            //未完成的文件继续写入
            if (!each.isIsCompleted()) {
                // If several stored files are unfinished, the last one in the list becomes the
                // file that capture keeps writing to.
                file = each;
            }
        }
    }
}
