/*
 * Wheel view for ResorceScopModel items, which labels each row's TextView with the model's
 * getDescripe() text once the base WheelView binding has run.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvorio.module_zz.model.ResorceScopModel;

public class ResourceScopWheelView extends WheelView<ResorceScopModel>
{
	public ResourceScopWheelView(final Context context)
	{
		super(context);
	}

	public ResourceScopWheelView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ResourceScopWheelView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public void bindItem(final TextView tv, final ResorceScopModel item)
	{
		super.bindItem(tv, item);
		// A null view or item stops here after the base binding, so no text is set and nothing
		// null is dereferenced.
		if (tv == null)
        {
            return;
        }
		if (item == null)
        {
            return ;
        }
		tv.setText(item.getDescripe());
	}
}
