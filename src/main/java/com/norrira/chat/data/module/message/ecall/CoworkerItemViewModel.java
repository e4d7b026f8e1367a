package com.norrira.chat.data.module.message.ecall;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.norrira.chat.data.callback.GuardedCallback;
import com.norrira.chat.mvvm.base.BaseItemViewModel;

/**
 * One entry of the coworkers tab: a coloured mark, a title and a line saying what it lists. A tap
 * opens that list screen with the extras given.
 */
public class CoworkerItemViewModel extends BaseItemViewModel<IMCoworkersListModel> {

    public ObservableField<String> title = new ObservableField<>("");
    public ObservableField<String> subtitle = new ObservableField<>("");
    public ObservableField<Drawable> icon = new ObservableField<>();
    public ObservableField<Integer> visibility = new ObservableField<>(View.VISIBLE);

    public GuardedCallback clickCommand;

    public CoworkerItemViewModel(IMCoworkersListModel viewModel, String title, String subtitle, int color,
                                 Class<?> screen, Bundle extras) {
        super(viewModel);
        this.title.set(title);
        this.subtitle.set(subtitle);
        GradientDrawable mark = new GradientDrawable();
        mark.setShape(GradientDrawable.OVAL);
        mark.setColor(color);
        this.icon.set(mark);
        this.clickCommand = new GuardedCallback<>(() -> viewModel.startActivity(screen, extras));
    }
}
