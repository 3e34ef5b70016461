package com.landalin.invoiceocrlib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * One row of an invoice list: a folder of invoices from one file, or a single invoice.
 */
public class FolderBean implements Serializable {

    private String folderName;
    private boolean folder;
    private List<FInvoiceBean> imageList;
    private FInvoiceBean image;

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public boolean isFolder() {
        return folder;
    }

    public void setFolder(boolean folder) {
        this.folder = folder;
    }

    public List<FInvoiceBean> getImageList() {
        return imageList;
    }

    public void setImageList(List<FInvoiceBean> imageList) {
        this.imageList = imageList;
    }

    public FInvoiceBean getImage() {
        return image;
    }

    public void setImage(FInvoiceBean image) {
        this.image = image;
    }
}
