/* Stand-in for vip.devkit.view.common.suklib.view (not served by any registry): AmountView, a "-" / amount / "+" box whose amount stays between 1 and the goods storage. */
package vip.devkit.view.common.suklib.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AmountView extends LinearLayout implements View.OnClickListener, TextWatcher {

    private int amount = 1;
    private int goodsStorage = 1;
    private final TextView tvHint;
    private final EditText etAmount;
    private final Button btnDecrease;
    private final Button btnIncrease;

    public AmountView(Context context) {
        this(context, (AttributeSet) null);
    }

    /**
     * @param hint text shown before the box (nothing when empty)
     */
    public AmountView(Context context, String hint) {
        this(context, (AttributeSet) null);
        tvHint.setText(hint);
        tvHint.setVisibility(TextUtils.isEmpty(hint) ? GONE : VISIBLE);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        tvHint = new TextView(context);
        tvHint.setVisibility(GONE);
        btnDecrease = new Button(context);
        btnDecrease.setText("-");
        etAmount = new EditText(context);
        etAmount.setInputType(InputType.TYPE_CLASS_NUMBER);
        etAmount.setGravity(Gravity.CENTER);
        etAmount.setMinEms(2);
        etAmount.setText(String.valueOf(amount));
        btnIncrease = new Button(context);
        btnIncrease.setText("+");
        addView(tvHint);
        addView(btnDecrease);
        addView(etAmount);
        addView(btnIncrease);
        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);
    }

    /**
     * The largest amount that may be chosen; a larger current amount is lowered to it.
     */
    public void setGoods_storage(int goods_storage) {
        this.goodsStorage = goods_storage;
        if (amount > goodsStorage && goodsStorage > 0) {
            etAmount.setText(String.valueOf(goodsStorage));
        }
    }

    public int getAmount() {
        return amount;
    }

    @Override
    public void onClick(View v) {
        if (v == btnDecrease && amount > 1) {
            etAmount.setText(String.valueOf(amount - 1));
        } else if (v == btnIncrease && amount < goodsStorage) {
            etAmount.setText(String.valueOf(amount + 1));
        }
        etAmount.clearFocus();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) {
            return;
        }
        int value;
        try {
            value = Integer.parseInt(s.toString());
        } catch (NumberFormatException e) {
            value = Integer.MAX_VALUE;
        }
        if (value > goodsStorage && goodsStorage > 0) {
            etAmount.setText(String.valueOf(goodsStorage));
            return;
        }
        amount = Math.max(value, 1);
    }
}
