/*
 * Hosts PdfPreviewFragment with a title bar and a menu that opens the same source in another app.
 * start puts the title, source kind, source and start page into the intent. onCreate sets the
 * layout, builds the title and adds the fragment from those extras only when none exists yet.
 * onDestroy releases PdfPreviewActivityLock.
 */
package com.galvolia.preview.pdf;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.PopupMenu;

import com.ef.base.PmBaseActivity;
import com.ef.view.CommonTitleBar;
import com.galvolia.preview.R;
import com.utilcode.util.FileIntentUtils;

import java.lang.reflect.Field;

public class PdfPriviewActivity extends PmBaseActivity {
    private CommonTitleBar commonTitleBar;

    public static void start(Context context, String title, String sourceType, String source, int pageNumber){
        Intent intent = new Intent(context, PdfPriviewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("sourceType", sourceType);
        intent.putExtra("source", source);
        intent.putExtra("pageNumber", pageNumber);

        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);
        setContentView(R.layout.pdf_activity_view_pdf_base);

        initView();

        // After recreation the fragment manager restores the earlier fragment, whose arguments
        // hold the last page; adding a new one here would replace it and reopen at the intent's
        // page.
        if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            initFragment();
        }

    }


    protected void initView() {

        commonTitleBar = findViewById(R.id.common_title_bar);
        // The file name is shown first and replaced by the "title" extra when that extra is neither
        // null nor an empty string.
        commonTitleBar.setCenterTextViewText(getFileTitle());

        if (getIntent() != null && getIntent().getStringExtra("title") != null
                && !"".equals(getIntent().getStringExtra("title"))) {
            commonTitleBar.setCenterTextViewText(getIntent().getStringExtra("title"));
        }

        commonTitleBar.setRightImageResource(com.ef.mobilemanager.R.drawable.ef_right_menu);
        commonTitleBar.getRightImageView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPopMenu(v);
            }
        });
    }

    public void showPopMenu(View v) {
        PopupMenu menu = new PopupMenu(this, v);

        MenuInflater inflater = menu.getMenuInflater();
        inflater.inflate(R.menu.tbs_menu_file, menu.getMenu());

        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                if (menuItem.getItemId() == R.id.three_app) {
                    // Passes the raw source extra, which is a file path only when the source kind
                    // is "file".
                    FileIntentUtils.openFileByPath(PdfPriviewActivity.this, getIntent().getStringExtra("source"));
                }
                return true;
            }
        });
        menu.setOnDismissListener(new PopupMenu.OnDismissListener() {
            @Override
            public void onDismiss(PopupMenu menu) {

            }
        });

        // The same reflection as in FilePreviewActivity forces the popup to show item icons; a
        // failure only loses the icons.
        try {
            Field field = Class.forName(menu.getClass().getName()).getDeclaredField("mPopup");
            field.setAccessible(true);
            Object popup = field.get(menu);
            Class.forName(popup.getClass().getName())
                    .getMethod("setForceShowIcon", new Class[]{boolean.class})
                    .invoke(popup, true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        menu.show();
    }



    /**
     * Derives a title only for file sources, from the last path segment without its ".pdf" suffix;
     * other kinds and a missing intent give an empty title.
     */
    protected String getFileTitle() {

        if (getIntent() == null) return "";
        if ("file".equals(getIntent().getStringExtra("sourceType"))) {
            String file = getIntent().getStringExtra("source");
            // For "/sdcard/docs/report.pdf", start is 13 and end is 19, giving "report"; for
            // "/sdcard/notes.txt" end is -1, so the whole "notes.txt" is kept.
            int start = file.lastIndexOf("/") + 1;
            int end = file.lastIndexOf(".pdf");
            // no ".pdf" suffix after the last separator: keep the whole name
            if (end < start) {
                end = file.length();
            }
            return file.substring(start, end);
        } else {
            return "";
        }

    }


    protected void initFragment() {
        // The intent extras are copied into fragment arguments, which the fragment reads from then
        // on.
        PdfPreviewFragment fragment = PdfPreviewFragment.newInstance(getIntent().getStringExtra("sourceType"), getIntent().getStringExtra("source"),
                getIntent().getIntExtra("pageNumber", 0));

        // commitAllowingStateLoss avoids an exception if the state has already been saved when
        // this runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs on every destroy, including recreation on a configuration change, after the base
        // class teardown.
        PdfPreviewActivityLock.unlock();
    }


}
