/* Stand-in for vip.devkit.imagepicker (not served by any registry): ImageGridActivity, a plain picker screen that lists the images in the device's picture folders and takes typed file paths (or the paths given in the intent as EXTRA_PICK_PATHS), crops a single pick when the picker is in crop mode, and returns the chosen ImageItems with RESULT_CODE_ITEMS. */
package vip.devkit.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import vip.devkit.imagepicker.ImagePicker;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.imagepicker.view.CropImageView;

public class ImageGridActivity extends Activity {

    private ImagePicker imagePicker;
    private EditText etPaths;
    private final Set<String> checkedPaths = new LinkedHashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePicker = ImagePicker.getInstance();
        imagePicker.clearSelectedImages();

        List<String> given = givenPaths(getIntent());
        if (!given.isEmpty()) {
            finishWith(given);
            return;
        }
        setContentView(buildContent());
    }

    private View buildContent() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);

        TextView title = new TextView(this);
        title.setId(android.R.id.title);
        title.setText(limit() > 1 ? "选择图片（最多" + limit() + "张）" : "选择图片");
        root.addView(title);

        LinearLayout list = new LinearLayout(this);
        list.setId(android.R.id.list);
        list.setOrientation(LinearLayout.VERTICAL);
        for (final File file : galleryImages()) {
            CheckBox box = new CheckBox(this);
            box.setText(file.getName());
            box.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean checked) {
                    if (checked && checkedPaths.size() >= limit()) {
                        button.setChecked(false);
                        Toast.makeText(ImageGridActivity.this, "最多选择" + limit() + "张图片", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    if (checked) {
                        checkedPaths.add(file.getAbsolutePath());
                    } else {
                        checkedPaths.remove(file.getAbsolutePath());
                    }
                }
            });
            list.addView(box);
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(list);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        etPaths = new EditText(this);
        etPaths.setId(android.R.id.edit);
        etPaths.setHint("图片文件路径，每行一个");
        etPaths.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        root.addView(etPaths);

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        Button cancel = new Button(this);
        cancel.setId(android.R.id.button2);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setId(android.R.id.button1);
        ok.setText("完成");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> paths = new ArrayList<>(checkedPaths);
                paths.addAll(splitPaths(etPaths.getText().toString()));
                if (paths.isEmpty()) {
                    Toast.makeText(ImageGridActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                finishWith(paths);
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        return root;
    }

    /**
     * Turns the paths into ImageItems (files that are not readable images are left out, at most
     * the select limit), crops a single image in crop mode, and returns them.
     */
    private void finishWith(List<String> paths) {
        ArrayList<ImageItem> items = new ArrayList<>();
        for (String path : paths) {
            if (items.size() >= limit()) break;
            ImageItem item = toItem(new File(path));
            if (item != null && !items.contains(item)) {
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            Toast.makeText(this, "图片不存在或无法读取", Toast.LENGTH_SHORT).show();
            if (etPaths == null) {
                setResult(RESULT_CANCELED);
                finish();
            }
            return;
        }
        if (imagePicker.isCrop() && items.size() == 1) {
            ImageItem cropped = cropToFile(items.get(0));
            if (cropped != null) {
                items.set(0, cropped);
            }
        }
        imagePicker.getSelectedImages().addAll(items);
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
        setResult(ImagePicker.RESULT_CODE_ITEMS, data);
        finish();
    }

    private int limit() {
        return imagePicker.isMultiMode() ? Math.max(1, imagePicker.getSelectLimit()) : 1;
    }

    private ImageItem cropToFile(ImageItem item) {
        Bitmap source = decode(item.path, null);
        if (source == null) return null;
        Bitmap result = CropImageView.crop(source, imagePicker.getStyle(), imagePicker.getFocusWidth(),
                imagePicker.getFocusHeight(), imagePicker.getOutPutX(), imagePicker.getOutPutY(),
                imagePicker.isSaveRectangle());
        boolean png = imagePicker.getStyle() == CropImageView.Style.CIRCLE && !imagePicker.isSaveRectangle();
        File dir = new File(getCacheDir(), "cropTemp");
        if (!dir.exists() && !dir.mkdirs()) return null;
        File out = new File(dir, "IMG_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        try (FileOutputStream stream = new FileOutputStream(out)) {
            result.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, stream);
        } catch (IOException e) {
            return null;
        }
        return toItem(out);
    }

    /**
     * The file's image, decoded from its bytes (decodeFile's file descriptor can't be released by the
     * hosted graphics on Java 17).
     */
    private static Bitmap decode(String path, BitmapFactory.Options options) {
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(new File(path).toPath());
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * An ImageItem for a readable image file, or null.
     */
    private static ImageItem toItem(File file) {
        if (!file.isFile()) return null;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        decode(file.getAbsolutePath(), options);
        String mime = options.outMimeType != null ? options.outMimeType : mimeFromName(file.getName());
        if (mime == null) return null;
        ImageItem item = new ImageItem();
        item.name = file.getName();
        item.path = file.getAbsolutePath();
        item.size = file.length();
        item.width = options.outWidth;
        item.height = options.outHeight;
        item.mimeType = mime;
        item.addTime = file.lastModified();
        return item;
    }

    private static String mimeFromName(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".bmp")) return "image/bmp";
        return null;
    }

    /**
     * Image files directly in the public Pictures and DCIM folders (and DCIM/Camera), newest first.
     */
    private static List<File> galleryImages() {
        List<File> images = new ArrayList<>();
        File[] dirs = {
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM),
                new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "Camera")
        };
        for (File dir : dirs) {
            File[] files = dir == null ? null : dir.listFiles();
            if (files == null) continue;
            for (File f : files) {
                if (f.isFile() && mimeFromName(f.getName()) != null) {
                    images.add(f);
                }
            }
        }
        java.util.Collections.sort(images, new java.util.Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        return images;
    }

    private static List<String> givenPaths(Intent intent) {
        List<String> paths = new ArrayList<>();
        if (intent == null) return paths;
        String text = intent.getStringExtra(ImagePicker.EXTRA_PICK_PATHS);
        if (text != null) {
            paths.addAll(splitPaths(text));
        } else {
            String[] array = intent.getStringArrayExtra(ImagePicker.EXTRA_PICK_PATHS);
            if (array != null) {
                for (String p : array) {
                    if (p != null && !p.trim().isEmpty()) paths.add(p.trim());
                }
            }
        }
        return paths;
    }

    private static List<String> splitPaths(String text) {
        List<String> paths = new ArrayList<>();
        for (String line : text.split("[\\n,;]")) {
            if (!line.trim().isEmpty()) {
                paths.add(line.trim());
            }
        }
        return paths;
    }
}
