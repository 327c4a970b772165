package com.syvino.questionnaire;

/**
 * Written by hand the way the data binding compiler writes it: one id per variable name used in
 * the layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int toolbarViewModel = 1;

  public static final int viewModel = 2;
}
