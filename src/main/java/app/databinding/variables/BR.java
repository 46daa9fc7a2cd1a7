package app.databinding.variables;

/** DataBinding variable ids (the generated BR of the app). */
public class BR {
  public static final int _all = 0;
  public static final int viewModel = 1;
}
