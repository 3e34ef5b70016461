package com.landalin.invoiceocrlib.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.landalin.invoiceocrlib.activity.FProcessMultiInvoiceActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * Takes one invoice photo with the device camera and hands it, with the clip id, to
 * FProcessMultiInvoiceActivity for recognition, as the newer camera screen does.
 */
public class InvoiceCameraFragment extends Fragment {

    private static final int REQUEST_TAKE_PHOTO = 1;
    private File photoFile;

    public static InvoiceCameraFragment newInstance(Long clipId) {
        InvoiceCameraFragment fragment = new InvoiceCameraFragment();
        Bundle args = new Bundle();
        args.putLong("clipId", clipId == null ? 0L : clipId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Button button = new Button(requireContext());
        button.setText("拍照");
        button.setOnClickListener(v -> takePhoto());
        return button;
    }

    private void takePhoto() {
        photoFile = new File(requireContext().getExternalCacheDir(), "invoice_" + System.currentTimeMillis() + ".jpg");
        Uri uri = FileProvider.getUriForFile(requireContext(), requireContext().getPackageName() + ".pf.utilcode.provider", photoFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_TAKE_PHOTO && resultCode == Activity.RESULT_OK && photoFile != null) {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(photoFile.getAbsolutePath());
            FProcessMultiInvoiceActivity.start(requireContext(), String.valueOf(requireArguments().getLong("clipId")), paths, null);
            requireActivity().finish();
        }
    }
}
