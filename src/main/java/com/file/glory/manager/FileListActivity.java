/*
 * Shows the files of one category. onCreate reads the "file_type" extra into fileType and binds a
 * FileAdapter over items to the recycler view, with an empty view. It then clears items, shows the
 * loading view and starts a FileQueryThread given this activity and 0. getTypeLabel turns the
 * stored fileType into a display label.
 */
package com.file.glory.manager;

import CalvaFen.ClickListener;
import CalvaFen.FileAdapter;
import CalvaFen.FileListBinding;
import CalvaFen.FileQueryThread;
import CalvaFen.FileUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class FileListActivity extends AppCompatActivity {

    public FileAdapter adapter;
    public int fileType;
    public FileListBinding binding;
    public final ArrayList items = new ArrayList<>();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = FileListBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        FileUtils.applyWindowInsets(this);

        Intent intent = getIntent();
        // A missing extra gives 1, which getTypeLabel maps to "Download".
        fileType = intent.getIntExtra("file_type", 1);

        binding.backButton.setOnClickListener(new ClickListener(0, this));

        adapter = new FileAdapter(this, this, items,
                new int[]{R.layout.cfeuwfxl}, 0);

        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setEmptyView(binding.emptyView);

        items.clear();
        binding.loadingView.setVisibility(View.VISIBLE);
        new FileQueryThread(this, 0).start();
    }

    /**
     * Static, reading the type from the given activity; 4 gives "Image", and any value outside 1
     * to 8 gives an empty string.
     */
    public static String getTypeLabel(FileListActivity activity) {
        switch (activity.fileType) {
            case 1: return "Download";
            case 2: return "video";
            case 3: return "Music";
            case 4: return "Image";
            case 5: return "Documents";
            case 6: return "Zip";
            case 7: return "Bluetootn";
            case 8: return "Apk";
            default: return "";
        }
    }
}
