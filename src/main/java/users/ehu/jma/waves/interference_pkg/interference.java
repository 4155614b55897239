package users.ehu.jma.waves.interference_pkg;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.Model;

/**
 * interference is the model class: two point sources at (0, a/2) and (0, -a/2) send waves
 * to a screen at x = d, and the intensity of their sum is shown in space, on the screen
 * and averaged over the last avN steps.
 */

public class interference extends Model {
  public interferenceSimulation _simulation;
  public interferenceView _view;

// VARIABLE DECLARATION

  public double lambda1; // Upper source wavelength
  public double lambda2; // Lower source wavelength
  public double t; // Time
  public double dt; // Time interval between frames
  public double d; // Size of the region and distance to the screen
  public double a; // Distance between sources
  public double a2; // Half the distance between sources
  public int n; // Number of grid points in each direction
  public double[][] space; // Intensity on the grid
  public double[][] diagram; // Intensity on the screen, in two equal columns
  public double phase; // Phase difference in degrees
  public double f; // Phase difference in radians
  public double v; // Phase velocity
  public double pi2; // 2 pi
  public double k1; // Upper source wave number
  public double k2; // Lower source wave number
  public int random; // If not 0, steps between random phase changes
  public double am1; // Upper source amplitude
  public double am2; // Lower source amplitude
  public int iter; // Steps counted for the random phase changes
  public double[][] avDiagram; // Averaged intensity on the screen, in two equal columns
  public double[][] average; // Last screen intensities, one row a step
  public int avMax; // Rows of average
  public int avN; // Number of screen intensities averaged
  public int avCur; // Row of average for the next step
  public boolean avDone; // Whether avN rows are stored
  public double dx; // Grid step in x
  public double dy; // Grid step in y
  public double xmin;
  public double xmax;
  public double ymin;
  public double ymax;
  public double dmin;
  public double dmax;
  public double r1; // Upper source radius shown
  public double r2; // Lower source radius shown
  public double r; // Source radius (0 to hide them, negative to show them fixed)
  public double imax; // Maximum intensity to display in white

  public static void main(String[] args) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() { new interference(); }
    });
  }

  public interference() {
    _simulation = new interferenceSimulation(this);
  }

/**
 * Sets the initial values and computes the field at t = 0
 */
  public void _resetModel() {
    lambda1 = 1;
    lambda2 = 1;
    v = 1;
    am1 = 1;
    am2 = 1;
    phase = 0;
    a = 3;
    d = 10;
    n = 101;
    dt = 0.05;
    t = 0;
    random = 0;
    avN = 20;
    avMax = 100;
    imax = 2;
    r = 0.3;
    pi2 = 2 * Math.PI;
    xmin = 0;
    xmax = d;
    ymin = -d / 2;
    ymax = d / 2;
    dmin = 0;
    dmax = 1;
    // Only reset sizes these arrays from n and avMax; _update and _step assume these sizes, so n
    // and avMax must not change without a reset.
    space = new double[n][n];
    diagram = new double[2][n];
    average = new double[avMax][n];
    avDiagram = new double[2][n];
    _restartAverage();
    _update();
  }

/**
 * One step: time, the random phase changes, the field and the average
 */
  public void _step() {
    t += dt;
    iter++;
    // The count restarts with every edit, so a new phase comes random steps after it; the new
    // phase is in [0, 360).
    if (random != 0 && iter % random == 0) phase = 360 * Math.random();
    _update();
    // Copied, since the next _update overwrites diagram[0].
    System.arraycopy(diagram[0], 0, average[avCur], 0, n);
    // average is a ring of the last avN screens: avCur wraps at avN, and avDone is set once all
    // avN rows hold a step of this run.
    if (++avCur >= avN) {
      avCur = 0;
      avDone = true;
    }
    // Until then avDiagram keeps its earlier values.
    if (avDone) {
      for (int j = 0; j < n; j++) {
        double sum = 0;
        for (int k = 0; k < avN; k++) sum += average[k][j];
        avDiagram[0][j] = avDiagram[1][j] = sum / avN;
      }
    }
  }

/**
 * Computes the derived values and the field from the variables
 */
  public void _update() {
    k1 = pi2 / lambda1;
    k2 = pi2 / lambda2;
    a2 = a / 2;
    f = phase * pi2 / 360;
    // n points give n - 1 intervals, so the last column is the screen at x = d: d = 10 and n = 101
    // give dx = 0.1.
    dx = d / (n - 1);
    dy = dx;
    // A negative r gives both sources a fixed radius of -r.
    if (r < 0) r1 = r2 = -r;
    else {
      // Otherwise each radius swings between 0 and r with its source's phase. With lambda = v = 1
      // and t = 0.25, cos(pi/2) = 0 gives r/2.
      r1 = r * (1 + Math.cos(k1 * v * t)) / 2;
      r2 = r * (1 + Math.cos(k2 * v * t - f)) / 2;
    }
    for (int i = 0; i < n; i++) {
      double x = i * dx;
      for (int j = 0; j < n; j++) {
        // y runs from -d/2 to d/2, so j = (n - 1)/2 is the axis y = 0.
        double y = -d / 2 + j * dy;
        double rho1 = Math.sqrt(x * x + (y - a2) * (y - a2));
        double rho2 = Math.sqrt(x * x + (y + a2) * (y + a2));
        // The phase difference f is added to the lower source only; r2 above uses the same phase
        // at rho = 0.
        double psi = am1 * Math.cos(k1 * rho1 - k1 * v * t) + am2 * Math.cos(k2 * rho2 - k2 * v * t + f);
        // At t = 0 on the axis at x = 0, each distance is 1.5 for a = 3 and each cosine is cos(3
        // pi) = -1, so the intensity is (-2)² = 4.
        space[i][j] = psi * psi;
      }
    }
    // The screen is the last column, x = d; the two rows are kept equal.
    for (int j = 0; j < n; j++) diagram[0][j] = diagram[1][j] = space[n - 1][j];
  }

/**
 * An edited parameter makes the average start again
 */
  private void _restartAverage() {
    // Clearing avDone makes _step refill the ring before it averages again, so no average mixes
    // steps from before and after an edit. iter restarts the count between random phase changes.
    avCur = 0;
    avDone = false;
    iter = 0;
  }

// ACTIONS OF THE VIEW

  public void _method_for_am1_action() { _restartAverage(); }

  public void _method_for_am2_action() { _restartAverage(); }

  public void _method_for_omega1_action() { _restartAverage(); }

  public void _method_for_omega2_action() { _restartAverage(); }

  public void _method_for_Velocity_action() { _restartAverage(); }

  public void _method_for_phase_action() { _restartAverage(); }

  public void _method_for_a_action() { _restartAverage(); }

  public void _method_for_random_action() { _restartAverage(); }

  public void _method_for_avN_action() {
    // average has avMax rows and the mean divides by avN, so avN is kept in 1..avMax: 0 becomes 1
    // and 500 becomes 100.
    avN = Math.max(1, Math.min(avN, avMax));
    _restartAverage();
  }

  public void _method_for_dt_action() { _restartAverage(); }

  public void _method_for_startButton_actionOn() { _simulation.play(); }

  public void _method_for_startButton_actionOff() { _simulation.pause(); }

  public void _method_for_stepButton_action() { _simulation.step(); }

  public void _method_for_resetButton_action() { _simulation.reset(); }

// PROPERTIES OF THE VIEW

  public double _method_for_Space_minimumY() { return -d / 2; }

  public double _method_for_Space_maximumY() { return d / 2; }

  public double _method_for_Source2_y() { return -a2; }

  public double _method_for_Interference_minimumY() { return -d / 2; }

  public double _method_for_Interference_maximumY() { return d / 2; }

  public double _method_for_Averaged_minimumY() { return -d / 2; }

  public double _method_for_Averaged_maximumY() { return d / 2; }

}
