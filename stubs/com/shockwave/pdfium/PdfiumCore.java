/*
 * Stand-in for PdfiumAndroid's PdfiumCore, the JNI binding of the native pdfium renderer (its .so
 * files are built for Android and can't load here); the rest of com.github.mhiew:pdfium-android
 * (PdfDocument, Meta, Size) is the served library's. Called members only, those of the PDF viewer
 * (com.github.barteksc.pdfviewer): a document is read with Apache PDFBox for its page count, page
 * sizes (crop box, turned by the page's rotation) and information; pages are rendered plain
 * (white, framed in grey), with no links and no table of contents.
 */
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.ParcelFileDescriptor;

import com.shockwave.pdfium.util.Size;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

public class PdfiumCore {
    /** Each open document's page sizes in points. */
    private final Map<PdfDocument, List<Size>> pages = new IdentityHashMap<>();
    private final Map<PdfDocument, PdfDocument.Meta> metas = new IdentityHashMap<>();
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        PdfDocument document = open(PDDocument.load(new FileInputStream(fd.getFileDescriptor()), password == null ? "" : password));
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        return open(PDDocument.load(data, password == null ? "" : password));
    }

    private PdfDocument open(PDDocument pdf) throws IOException {
        PdfDocument document = new PdfDocument();
        try {
            List<Size> sizes = new ArrayList<>();
            for (PDPage page : pdf.getPages()) {
                PDRectangle box = page.getCropBox();
                boolean turned = page.getRotation() % 180 != 0;
                sizes.add(new Size(Math.round(turned ? box.getHeight() : box.getWidth()),
                        Math.round(turned ? box.getWidth() : box.getHeight())));
            }
            PDDocumentInformation info = pdf.getDocumentInformation();
            PdfDocument.Meta meta = new PdfDocument.Meta();
            meta.title = info.getTitle();
            meta.author = info.getAuthor();
            meta.subject = info.getSubject();
            meta.keywords = info.getKeywords();
            meta.creator = info.getCreator();
            meta.producer = info.getProducer();
            pages.put(document, sizes);
            metas.put(document, meta);
        } finally {
            pdf.close();
        }
        return document;
    }

    public int getPageCount(PdfDocument document) {
        return pages.get(document).size();
    }

    public long openPage(PdfDocument document, int pageIndex) {
        return pageIndex;
    }

    /** The page's size in pixels at the screen's density. */
    public Size getPageSize(PdfDocument document, int index) {
        Size points = pages.get(document).get(index);
        return new Size(points.getWidth() * dpi / 72, points.getHeight() * dpi / 72);
    }

    /** The page drawn at (startX, startY) in drawSize pixels: white, framed in grey. */
    public void renderPageBitmap(PdfDocument document, Bitmap bitmap, int pageIndex, int startX, int startY,
                                 int drawSizeX, int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
        Paint frame = new Paint();
        frame.setStyle(Paint.Style.STROKE);
        frame.setStrokeWidth(4);
        frame.setColor(Color.GRAY);
        new Canvas(bitmap).drawRect(startX, startY, startX + drawSizeX, startY + drawSizeY, frame);
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument document) {
        return metas.get(document);
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument document) {
        return Collections.emptyList();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument document, int pageIndex) {
        return Collections.emptyList();
    }

    public void closeDocument(PdfDocument document) {
        pages.remove(document);
        metas.remove(document);
        try {
            if (document.parcelFileDescriptor != null) document.parcelFileDescriptor.close();
        } catch (IOException ignored) {
        }
    }
}
