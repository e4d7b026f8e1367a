/*
 * Builds a bottom sheet with two seek bars and a row of colour swatches, and forwards every change
 * to one listener held in a field. The fragment itself listens to both seek bars and tells them
 * apart by view id. Swatches are created in code from the colour table when the view is created,
 * and each click passes that swatch's colour on.
 */
package com.dravovia.notify.ui.conversation;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravovia.notify.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

/**
 * Bottom sheet of the photo editor's brush: a row of colours, an opacity bar (0 to 100 percent) and a size
 * bar (0 to 100). Each change goes straight to the Properties listener.
 */
public class PropertirsBSFragment extends BottomSheetDialogFragment implements SeekBar.OnSeekBarChangeListener {

    /**
     * Swatches are added left to right in this order, and each swatch reports its own int value to
     * the listener.
     */
    private static final int[] COLORS = {
            Color.BLACK, Color.WHITE, Color.RED, Color.parseColor("#FF9800"), Color.YELLOW,
            Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.GRAY};

    /**
     * Stays null until setPropertiesChangeListener is called; every callback checks it first, so
     * changes made before then are dropped.
     */
    private Properties mProperties;

    public interface Properties {
        void onColorChanged(int colorCode);

        void onOpacityChanged(int opacity);

        void onBrushSizeChanged(int brushSize);
    }

    public PropertirsBSFragment() {
    }

    public void setPropertiesChangeListener(Properties properties) {
        mProperties = properties;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bottom_properties_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SeekBar sbOpacity = view.findViewById(R.id.sbOpacity);
        SeekBar sbSize = view.findViewById(R.id.sbSize);
        sbOpacity.setOnSeekBarChangeListener(this);
        sbSize.setOnSeekBarChangeListener(this);

        LinearLayout colors = view.findViewById(R.id.llColors);
        // Swatch side in pixels; the end margin is a quarter of it, so a 40 px swatch gets a 10 px
        // gap.
        int size = getResources().getDimensionPixelSize(R.dimen.conversation_color_swatch);
        for (int color : COLORS) {
            View swatch = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMarginEnd(size / 4);
            swatch.setLayoutParams(params);
            swatch.setBackgroundColor(color);
            // The lambda captures this iteration's colour and reads mProperties at click time, so
            // a listener set after the view exists still gets the click.
            swatch.setOnClickListener(v -> {
                if (mProperties != null) {
                    mProperties.onColorChanged(color);
                }
            });
            colors.addView(swatch);
        }
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        if (mProperties == null) {
            return;
        }
        if (seekBar.getId() == R.id.sbOpacity) {
            mProperties.onOpacityChanged(i);
        } else if (seekBar.getId() == R.id.sbSize) {
            mProperties.onBrushSizeChanged(i);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
