/*
 * Holds one nullable string for data binding. Each setText call fires notifyChange, which tells
 * bound views that all properties changed, even if the value is the same.
 */
package app.clean.viewmodel;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import org.jetbrains.annotations.Nullable;

public final class TextObservable extends BaseObservable {

    @Nullable
    private String text;

    @Bindable
    public final void setText(@Nullable String text) {
        this.text = text;
        notifyChange();
    }

    @Nullable
    public final String getText() {
        return this.text;
    }
}
