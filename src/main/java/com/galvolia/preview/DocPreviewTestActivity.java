/*
 * Test screen with four buttons, each downloading a sample remote Word, PDF, Excel or PowerPoint
 * file through DocsPreviewUtils.previewUrlFile and then opening it; start launches it from a given
 * context.
 */
package com.galvolia.preview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public class DocPreviewTestActivity extends AppCompatActivity {

    /**
     * Builds a plain explicit intent with no extras, since the screen reads none.
     */
    public static void start(Context context){
        Intent intent = new Intent(context, DocPreviewTestActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the four button ids looked up below, otherwise findViewById
        // returns null and setting the listener throws.
        setContentView(R.layout.activity_doc_preview_test);
        findViewById(R.id.bt_doc).setOnClickListener(v -> {
            // Passing the activity as context lets the download callback skip its work if this
            // activity has been destroyed before the download ends.
            DocsPreviewUtils.previewUrlFile(this, "http://docs.example/docs/airtest.docx", "airtest.docx");
        });
        findViewById(R.id.bt_pdf).setOnClickListener(v -> {
            DocsPreviewUtils.previewUrlFile(this, "http://docs.example/docs/android.pdf", "Android.pdf");
        });
        findViewById(R.id.bt_excel).setOnClickListener(v -> {
            DocsPreviewUtils.previewUrlFile(this, "http://docs.example/docs/excel预览.xls", "excel预览.xls");
        });
        findViewById(R.id.bt_ppt).setOnClickListener(v -> {
            DocsPreviewUtils.previewUrlFile(this, "http://docs.example/docs/kotlin.ppt", "kotlin.ppt");
        });
    }
}
