/*
 * Submit handler for a filter query. When enabled, it copies the entered text into the view model,
 * marks it submitted, starts the submit job and returns true. When disabled, it returns false and
 * changes nothing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class SubmitFilterAction implements Function1
{

    public SubmitFilterAction(boolean flag, FilterViewModel viewModel1)
    {
        enabled = flag;
        viewModel = viewModel1;
    }

    public final Object invoke(Object obj)
    {
        TextSource textsource = (TextSource)obj;
        if (enabled)
        {
            obj = textsource.getText();
            FilterViewModel model = viewModel;
            // Null text keeps the field's previous text, but the submission still goes ahead.
            if (obj != null)
            {
                model.queryField.setText(((CharSequence) (obj)));
            }
            model.submitted.setValue(Boolean.valueOf(true));
            CoroutineBuilders.startCoroutineDefault(model.scope(), null, null, new FilterViewModel.SubmitJob(model, null), 3);
            return Boolean.valueOf(true);
        } else
        {
            return Boolean.valueOf(false);
        }
    }

    public final boolean enabled;
    public final FilterViewModel viewModel;
}
