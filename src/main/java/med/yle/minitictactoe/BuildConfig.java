package med.yle.minitictactoe;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
