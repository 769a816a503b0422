/*
 * Wheel view for ResourceModel items: after the base WheelView binding runs, each row's TextView
 * is labelled with the model's getDesctipe() text.
 */
package com.velvorio.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.velvorio.module_zz.model.ResourceModel;

public class ResourceModeWheelView extends WheelView<ResourceModel>
{
	public ResourceModeWheelView(final Context context)
	{
		super(context);
	}

	public ResourceModeWheelView(final Context context, final AttributeSet attrs)
	{
		super(context, attrs);
	}

	public ResourceModeWheelView(final Context context, final AttributeSet attrs, final int defStyle)
	{
		super(context, attrs, defStyle);
	}

	@Override
	public void bindItem(final TextView tv, final ResourceModel item)
	{
		super.bindItem(tv, item);
		// The base binding always runs first, and a null view or null item then returns without
		// setting any text.
		if (tv == null)
        {
            return;
        }
		if (item == null)
		{
			return ;
		}
		tv.setText(item.getDesctipe());
	}
}
