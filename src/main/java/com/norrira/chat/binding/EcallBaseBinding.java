/*
 * Abstract base for a data binding that holds one CoworkerItemViewModel in a bindable field, which
 * subclasses set and read when they rebind their views.
 */
package com.norrira.chat.binding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.norrira.chat.data.module.message.ecall.CoworkerItemViewModel;

public abstract class EcallBaseBinding extends ViewDataBinding {

    @Bindable
    protected CoworkerItemViewModel ecall;

    protected EcallBaseBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

}
