/* Stand-in for the runtime's RK4: the classic fourth-order Runge-Kutta step on the ODE's own state. */
package org.opensourcephysics.numerics.rk;

import org.opensourcephysics.numerics.ODE;
import org.opensourcephysics.numerics.ODESolverInterpolator;

public class RK4 implements ODESolverInterpolator {
  private final ODE ode;
  private double stepSize = 0.1;
  private double[] k1, k2, k3, k4, temp;

  public RK4(ODE ode) { this.ode = ode; }

  public ODE getODE() { return ode; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public double getInternalStepSize() { return stepSize; }

  public double step() {
    double[] state = ode.getState();
    if (k1 == null || k1.length != state.length) {
      k1 = new double[state.length];
      k2 = new double[state.length];
      k3 = new double[state.length];
      k4 = new double[state.length];
      temp = new double[state.length];
    }
    ode.getRate(state, k1);
    rateAt(state, k1, stepSize / 2, k2);
    rateAt(state, k2, stepSize / 2, k3);
    rateAt(state, k3, stepSize, k4);
    for (int i = 0; i < state.length; i++) state[i] += stepSize / 6 * (k1[i] + 2 * k2[i] + 2 * k3[i] + k4[i]);
    return stepSize;
  }

  /** Puts in rate the ODE's rate at state + h * slope. */
  private void rateAt(double[] state, double[] slope, double h, double[] rate) {
    for (int i = 0; i < state.length; i++) temp[i] = state[i] + h * slope[i];
    ode.getRate(temp, rate);
  }
}
