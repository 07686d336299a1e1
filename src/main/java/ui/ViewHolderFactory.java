/*
 * Abstract factory that creates a SweetSimpleViewHolder for a parent ViewGroup and a view type.
 */
package ui;

import android.view.ViewGroup;

import com.galviza.func.lantaren.ui.popwidget.valrilor.base.SweetSimpleViewHolder;

public abstract class ViewHolderFactory {
    public abstract SweetSimpleViewHolder createViewHolder(ViewGroup viewGroup, int viewType);
}
