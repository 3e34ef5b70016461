/*
 * Displays a PDF with the PDFView library from a file path, URI or asset name held in the fragment
 * arguments. newInstance stores the source kind, the source and the start page. onCreateView reads
 * them through getPdfConfigurator, then sets the start page, listeners and scroll handle and
 * starts loading. The page-change listener writes the current page back into the arguments. If
 * loading fails, onErrorListener replaces the viewer with the error text.
 */
package com.galvolia.preview.pdf;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.scroll.DefaultScrollHandle;
import com.github.barteksc.pdfviewer.scroll.ScrollHandle;
import com.galvolia.preview.R;
import com.pf.utilcode.util.LogUtils;
import com.pf.utilcode.util.ToastUtils;
import com.shockwave.pdfium.PdfDocument;

import java.io.File;

public class PdfPreviewFragment extends Fragment {
    protected final static String TAG = "PdfViewCompatFragment";

    protected PDFView pdfView;
    protected TextView tvError;

    /**
     * Start page for loading; it is refreshed from the arguments before use and updated on every
     * page change.
     */
    protected int pageNumber = 0;

    /**
     * Values go into arguments so they survive the system recreating the fragment.
     */
    public static  PdfPreviewFragment newInstance(String sourceType, String source, int pageNumber) {

        Bundle args = new Bundle();
        args.putString("sourceType",sourceType);
        args.putString("source",source);
        args.putInt("pageNumber",pageNumber);

        PdfPreviewFragment fragment = new PdfPreviewFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pdf_fragment_compat_view, container, false);
        pdfView = view.findViewById(R.id.pdfView);
        tvError = view.findViewById(R.id.tv_error);

        // pdfView must already be bound, since the configurator is created from it.
        PDFView.Configurator pdfConfigurator = getPdfConfigurator();

        // Null means no arguments, a null or empty source, an unmatched source kind, or an
        // exception while opening; only a toast is shown and the viewer stays empty.
        if (pdfConfigurator == null) {
            Toast.makeText(getActivity(), "无法获取文件，请检查文件路径", Toast.LENGTH_SHORT).show();
        } else {
            // pageNumber was just refreshed from the arguments inside getPdfConfigurator, so a
            // recreated fragment resumes at its last page.
            pdfConfigurator
                    .defaultPage(pageNumber)
                    .onPageChange(getOnPageChangeListener())
                    .enableAnnotationRendering(true)
                    .onLoad(getOnLoadCompleteListener())
                    .scrollHandle(getScrollHandle())
                    .onError(onErrorListener)
                    .load();
        }
        return view;

    }


    public OnErrorListener onErrorListener =  new OnErrorListener() {
        @Override
        public void onError(Throwable t) {
            // Any exception here, for example after the views are gone, is caught and only
            // printed.
            try{
                tvError.setText(t.getMessage());
                tvError.setVisibility(View.VISIBLE);

                pdfView.setVisibility(View.GONE);
                ToastUtils.showLong(t.getMessage());
            }catch (Exception e){
                e.printStackTrace();

            }

        }
    };


    private PDFView.Configurator getPdfConfigurator() {
        if (getArguments() == null) return null;

        pageNumber = getArguments().getInt("pageNumber", 0);

        String sourceType = getArguments().getString("sourceType");
        String source = getArguments().getString("source");

        // Returns null for both a missing and an empty source, so the caller needs only one null
        // check.
        if (source == null || "".equals(source)) return null;

        try {
            // Source kinds are matched by string equality against PdfConstants; any kind not
            // listed here returns null.
            if (PdfConstants.SOURCE_TYPE_FILE.equals(sourceType)) {
                File file = new File(source);
                return pdfView.fromFile(file);
            } else if (PdfConstants.SOURCE_TYPE_URI.equals(sourceType)) {
                Uri uri = Uri.parse(source);
                return pdfView.fromUri(uri);
            } else if (PdfConstants.SOURCE_TYPE_ASSET.equals(sourceType)) {
                return pdfView.fromAsset(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public OnPageChangeListener getOnPageChangeListener() {
        return new OnPageChangeListener() {
            @Override
            public void onPageChanged(int page, int pageCount) {
                // This keeps pageNumber pointing at the page currently shown, and the arguments
                // too, so a fragment restored after recreation opens at that page.
                pageNumber = page;
                getArguments().putInt("pageNumber", page);
            }
        };
    }

    public OnLoadCompleteListener getOnLoadCompleteListener() {
        return new OnLoadCompleteListener() {
            @Override
            public void loadComplete(int nbPages) {
                // Only logs the document metadata and does not affect display.
                final PdfDocument.Meta meta = pdfView.getDocumentMeta();
                LogUtils.i("title = " + meta.getTitle(),
                        "author = " + meta.getAuthor(),
                        "subject = " + meta.getSubject(),
                        "keywords = " + meta.getKeywords(),
                        "creator = " + meta.getCreator(),
                        "producer = " + meta.getProducer(),
                        "creationDate = " + meta.getCreationDate(),
                        "modDate = " + meta.getModDate());
            }
        };
    }

    public ScrollHandle getScrollHandle() {
        // Adds the library's default scroll handle, built on the host activity.
        return new DefaultScrollHandle(getActivity());
    }


}
