/*
 * Lets the user browse external storage and returns a chosen path to the caller as the "path"
 * extra with RESULT_OK. onCreate reads the chooseDirectory and mimeTypes extras and builds the
 * list. loadDirectory lists a folder on an IO thread, filters and sorts it, then on the main
 * thread fills the adapter and records the folder in pathView, which back navigation and the
 * folder OK action read. With chooseDirectory equal to "1", files are hidden and folders are
 * returned; otherwise folders are opened and matching files are returned.
 */
package cn.drabevex.easyandroid.filechoose;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.drabevex.android.R;
import cn.drabevex.easyandroid.EasyActivity;
import cn.drabevex.easyandroid.bind.ViewBinder;
import cn.drabevex.easyandroid.helper.file.FileHelper;
import cn.drabevex.easyandroid.util.ToastUtils;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.ViewHolder;
import cn.drabevex.easyandroid.view.recyclerview.baseadapter.wrapper.CommonHeaderFooterAdapter;
import cn.drabevex.easyandroid.view.swiperefreshlayout.RefreshLayout;
import cn.drabevex.easyandroid.view.titlebar.TitleBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class FileChooseActivity extends EasyActivity {
    CommonHeaderFooterAdapter<File> adapter;
    /**
     * Only the value "1" switches to folder-choosing mode; any other value, or no extra, means
     * file choosing.
     */
    String chooseDirectory;
    TitleBar titleBar;
    RefreshLayout refreshLayout;
    RecyclerView recyclerView;
    TextView pathView;

    /**
     * Each file's MIME type is tested as a substring of this string, so a value such as
     * "text/plain,image/png" admits either type.
     */
    String mimeTypes = "text/plain";

    @Override
    public void onInitData() {
        super.onInitData();
        // adapter, refreshLayout and pathView must already be set by onCreate, because
        // loadDirectory uses all three.
        loadDirectory(new File(Environment.getExternalStorageDirectory().getAbsolutePath()));
    }

    @Override
    public void onBackPressed() {
        // pathView holds the last folder that loaded successfully; at the storage root, or before
        // any load, back leaves the activity, otherwise it goes up one level.
        if(TextUtils.isEmpty(pathView.getText()) || pathView.getText().equals(Environment.getExternalStorageDirectory().getAbsolutePath())){
            super.onBackPressed();
        }else{
            loadDirectory(new File(pathView.getText().toString()).getParentFile());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getIntent().hasExtra("chooseDirectory")){
            chooseDirectory = getIntent().getStringExtra("chooseDirectory");
        }
        if(getIntent().hasExtra("mimeTypes")){
            mimeTypes = getIntent().getStringExtra("mimeTypes");
        }
        setContentView(R.layout.file_choose_activity);

        pathView = ViewBinder.findView(this, R.id.file_choose_path);
        titleBar = ViewBinder.findView(this, R.id.titlebar);

        titleBar.setTitle(R.string.file_choose_title);
        titleBar.setLeftAction(new TitleBar.BackAction(this));
        // In folder mode the OK action returns whatever folder is currently shown, including the
        // root.
        if(TextUtils.equals(chooseDirectory, "1")){
            titleBar.setTitle(R.string.file_choose_directory_title);
            titleBar.addRightAction(new TitleBar.ImageAction(R.drawable.ic_action_ok) {
                @Override
                public void performAction(View view) {
                    setResult(RESULT_OK, new Intent().putExtra("path", pathView.getText().toString()));
                    finish();
                }
            });
        }

        adapter = new CommonHeaderFooterAdapter<File>(this, R.layout.file_choose_item){
            @Override
            public void bindData(ViewHolder holder, final File file, int position) {
                holder.setText(R.id.file_choose_path, file.getName());
                if(file.isDirectory()){
                    // countEntries lists the folder again on each call; a count above one picks
                    // the plural suffix, so 3 gives "3" plus tips1s, while 0 or 1 uses tips1.
                    holder.setText(R.id.file_choose_length, countEntries(file) > 1 ? countEntries(file) + getString(R.string.file_choose_item_tips1s) : countEntries(file) + getString(R.string.file_choose_item_tips1));
                    holder.setImageResource(R.id.file_choose_icon, R.drawable.file_directory);
                }else{
                    holder.setText(R.id.file_choose_length, FileHelper.formatSize(file.length()));
                    String mimeType = FileHelper.getMimeType(file);
                    // The icon is picked by MIME type: the text, image and video families by
                    // prefix, application/zip exactly, and the unknown icon for any other type or
                    // no type.
                    if(TextUtils.isEmpty(mimeType)){
                        holder.setImageResource(R.id.file_choose_icon, R.drawable.file_unknown);
                    }else if(mimeType.startsWith("text/")){
                        holder.setImageResource(R.id.file_choose_icon, R.drawable.file_txt);
                    } else if(mimeType.startsWith("image/")){
                        holder.setImageResource(R.id.file_choose_icon, R.drawable.file_pic);
                    } else if(mimeType.startsWith("video/")){
                        holder.setImageResource(R.id.file_choose_icon, R.drawable.file_video);
                    } else if(mimeType.equals("application/zip")){
                        holder.setImageResource(R.id.file_choose_icon, R.drawable.file_zip);
                    }else{
                        holder.setImageResource(R.id.file_choose_icon, R.drawable.file_unknown);
                    }
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In folder mode the count covers only subfolders, so a folder with none
                        // is returned at once because there is nothing to enter; other folders are
                        // opened, and files are returned only outside folder mode.
                        if (file.isDirectory() && TextUtils.equals(chooseDirectory, "1") && countEntries(file) == 0) {
                            setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
                            finish();
                        } else if (file.isDirectory()) {
                            loadDirectory(file);
                        } else if(!TextUtils.equals(chooseDirectory, "1")) {
                            setResult(RESULT_OK, new Intent().putExtra("path", file.getAbsolutePath()));
                            finish();
                        }
                    }
                });
            }
        };
        refreshLayout = ViewBinder.findView(this, R.id.refresh_layout);
        recyclerView = ViewBinder.findView(this, R.id.swipe_target);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshEnabled(false);
        refreshLayout.setScrollTarget(recyclerView, null);
    }

    /**
     * Counts subfolders plus non-empty files whose type starts with text/, and counts those files
     * only outside folder mode. It ignores mimeTypes, so the count can differ from what
     * loadDirectory then shows. A null or unreadable folder gives 0.
     */
    public int countEntries(File directory) {
        int entries = 0;
        if(directory != null && directory.listFiles() != null && directory.listFiles().length > 0){
            for(File file : directory.listFiles()){
                if(file.isDirectory()){
                    entries++;
                }else{
                    if(file.length() > 0 && FileHelper.getMimeType(file)!= null && FileHelper.getMimeType(file).startsWith("text/") && !TextUtils.equals(chooseDirectory, "1")) {
                        entries++;
                    }
                }
            }
        }
        return entries;
    }

    public void loadDirectory(final File directory){
        // Clearing first leaves the list empty while the background load runs.
        adapter.setItems(null);
        refreshLayout.setLoading(true);
        Observable.just(directory).map(new Function<File, List<File>>() {
            @Override
            public List<File> apply(File file) throws Throwable {
                List<File> files = new ArrayList<>();
                // listFiles returns null for an unreadable folder; the loop then throws, and the
                // error consumer below handles it.
                for (File childFile : file.listFiles()) {
                    if (childFile.isDirectory()) {
                        files.add(childFile);
                    } else {
                        // Zero-length files are skipped, and outside folder mode only files whose
                        // type is found in mimeTypes are kept; in folder mode no file is listed.
                        if (childFile.length() > 0 && FileHelper.getMimeType(childFile) != null && mimeTypes.contains(FileHelper.getMimeType(childFile)) && !TextUtils.equals(chooseDirectory, "1")) {
                            files.add(childFile);
                        }
                    }
                }
                // Directories first, then by name
                Collections.sort(files, new Comparator<File>() {
                    @Override
                    public int compare(File o1, File o2) {
                        if (o1.isDirectory() && o2.isFile())
                            return -1;
                        if (o1.isFile() && o2.isDirectory())
                            return 1;
                        // String.compareTo is case-sensitive, so "Zip" sorts before "apps".
                        return o1.getName().compareTo(o2.getName());
                    }
                });
                return files;
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<List<File>>() {
            @Override
            public void accept(List<File> files) throws Throwable {
                adapter.setItems(files);
                // The path is set only on success, so after an error pathView still shows the
                // previous folder.
                pathView.setText(directory.getAbsolutePath());
                refreshLayout.setLoading(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(@NonNull Throwable throwable) throws Throwable {
                // A folder that cannot be read lists null: loading stops and a message shows.
                refreshLayout.setLoading(false);
                ToastUtils.show(FileChooseActivity.this, R.string.file_choose_error);
            }
        });
    }
}
