/* Stand-in for vip.devkit.imagepicker (not served by any registry): ImagePreviewDelActivity, pages through the images given in EXTRA_IMAGE_ITEMS (from EXTRA_SELECTED_IMAGE_POSITION), lets the user delete some, and on back returns the images left with RESULT_CODE_BACK. */
package vip.devkit.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import vip.devkit.imagepicker.ImagePicker;
import vip.devkit.imagepicker.bean.ImageItem;
import vip.devkit.view.common.ImgPicker.loader.ImageLoader;

public class ImagePreviewDelActivity extends Activity {

    private ArrayList<ImageItem> images = new ArrayList<>();
    private int current;
    private TextView tvCount;
    private ImageView ivImage;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        List<ImageItem> given = (List<ImageItem>) getIntent().getSerializableExtra(ImagePicker.EXTRA_IMAGE_ITEMS);
        if (given != null) {
            images = new ArrayList<>(given);
        }
        current = getIntent().getIntExtra(ImagePicker.EXTRA_SELECTED_IMAGE_POSITION, 0);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        tvCount = new TextView(this);
        tvCount.setId(android.R.id.title);
        root.addView(tvCount);
        ivImage = new ImageView(this);
        ivImage.setId(android.R.id.icon);
        ivImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(ivImage, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.addView(button(android.R.id.button1, "上一张", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current > 0) {
                    current--;
                    show();
                }
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(button(android.R.id.button3, "删除", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (images.isEmpty()) return;
                images.remove(current);
                if (images.isEmpty()) {
                    onBackPressed();
                    return;
                }
                current = Math.min(current, images.size() - 1);
                show();
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(button(android.R.id.button2, "下一张", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (current < images.size() - 1) {
                    current++;
                    show();
                }
            }
        }), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons);
        setContentView(root);
        show();
    }

    private Button button(int id, String text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    private void show() {
        if (images.isEmpty()) {
            tvCount.setText("0/0");
            ivImage.setImageDrawable(null);
            return;
        }
        current = Math.max(0, Math.min(current, images.size() - 1));
        tvCount.setText((current + 1) + "/" + images.size());
        String path = images.get(current).path;
        ImageLoader loader = ImagePicker.getInstance().getImageLoader();
        if (loader != null) {
            loader.displayImagePreview(this, path, ivImage, ivImage.getWidth(), ivImage.getHeight());
        } else {
            ivImage.setImageBitmap(BitmapFactory.decodeFile(path));
        }
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, images);
        setResult(ImagePicker.RESULT_CODE_BACK, data);
        super.onBackPressed();
    }
}
