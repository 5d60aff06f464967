/*
 * Sets up the search screen. The back and clear buttons get SearchClickListener instances given 0
 * and 1, the input gets the editorListener field, and a FileAdapter given 1 shows results with an
 * empty view. onCreate then clears both lists, shows the loading view and starts a FileQueryThread
 * given this activity and 2.
 */
package com.file.glory.manager;

import CalvaFen.FileAdapter;
import CalvaFen.FileQueryThread;
import CalvaFen.FileUtils;
import CalvaFen.SearchBinding;
import CalvaFen.SearchClickListener;
import CalvaFen.SearchEditorListener;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;

public class SearchActivity extends AppCompatActivity {

    public FileAdapter adapter;
    public SearchBinding binding;
    public final ArrayList results = new ArrayList<>();
    /**
     * This list is kept apart from results and is not handed to the adapter here; it is only
     * cleared in onCreate.
     */
    public final ArrayList selected = new ArrayList<>();

    public final SearchEditorListener editorListener = new SearchEditorListener(this);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SearchBinding.inflate(getLayoutInflater());
        setContentView(binding.root);
        FileUtils.applyWindowInsets(this);

        binding.backButton.setOnClickListener(new SearchClickListener(this, 0));
        binding.clearButton.setOnClickListener(new SearchClickListener(this, 1));
        binding.searchInput.setOnEditorActionListener(editorListener);

        adapter = new FileAdapter(this, this, results,
                new int[]{R.layout.cfeuwfxl}, 1);

        binding.resultList.setAdapter(adapter);
        binding.resultList.setEmptyView(binding.emptyView);

        selected.clear();
        results.clear();

        binding.loadingView.setVisibility(View.VISIBLE);
        new FileQueryThread(this, 2).start();
    }
}
