// Stand-in for the antivirus engine's log record (the engine can't be had here).
package com.cydevio.sdk.antivirus.bean;

public class VirusLogItem {

    public int id;
    public String operateTime;
    public int virusCount;
    public int isDelete;
    public int reservedInt1;
    public int reservedInt2;
    public long scanTime;
    public String fileName;
    public String filePath;
    public String fileType;
    public String reservedString1;
    public String reservedString2;

    public void SetID(int id) { this.id = id; }
    public void SetOperateTime(String operateTime) { this.operateTime = operateTime; }
    public void SetVirusCount(int virusCount) { this.virusCount = virusCount; }
    public void SetIsDelete(int isDelete) { this.isDelete = isDelete; }
    public void SetReservedInt1(int reservedInt1) { this.reservedInt1 = reservedInt1; }
    public void SetReservedInt2(int reservedInt2) { this.reservedInt2 = reservedInt2; }
    public void SetScanTime(long scanTime) { this.scanTime = scanTime; }
    public void SetFileName(String fileName) { this.fileName = fileName; }
    public void SetFilePath(String filePath) { this.filePath = filePath; }
    public void SetFileType(String fileType) { this.fileType = fileType; }
    public void SetReservedString1(String reservedString1) { this.reservedString1 = reservedString1; }
    public void SetReservedString2(String reservedString2) { this.reservedString2 = reservedString2; }
}
