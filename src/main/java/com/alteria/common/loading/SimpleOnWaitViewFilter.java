/*
 * Default filter: null or non-visible views are ignored, visible ViewGroups yield Childs, and
 * other visible views yield WaitView.
 */
package com.alteria.common.loading;

import android.view.View;
import android.view.ViewGroup;

public class SimpleOnWaitViewFilter implements OnWaitViewFilter
{

    @Override
    public FilterType onFilter(View view)
    {
        if(view==null)return FilterType.Ignored;
        if(view.getVisibility()==View.VISIBLE)
        {
            // Exact class comparison, so only plain View instances are ignored here; subclasses
            // such as TextView fall through.
            if(View.class.equals(view.getClass()))
            {
                return FilterType.Ignored;
            }
            if(view instanceof ViewGroup){
                return FilterType.Childs;
            }
            return FilterType.WaitView;
        }else return FilterType.Ignored;
    }
}
