/*
 * Stand-in for the runtime's ODEInterpolatorEventSolver: it advances a solver's ODE by a step size
 * in internal steps and reports a step that fails. Events and adaptive solvers are not rebuilt.
 */
package org.opensourcephysics.numerics;

public class ODEInterpolatorEventSolver {
  private final ODESolverInterpolator solver;
  private double stepSize = 0.1, internalStepSize = 0.1;
  private int maximumInternalSteps = 10000;
  private boolean enableExceptions = false;
  private String errorMessage = null;

  public ODEInterpolatorEventSolver(ODESolverInterpolator solver) { this.solver = solver; }

  public ODESolverInterpolator getSolver() { return solver; }

  public void initialize(double stepSize) {
    this.stepSize = internalStepSize = stepSize;
    reinitialize();
  }

  /** Goes on from the ODE's current state: the solver steps that state itself, so only the error is cleared. */
  public void reinitialize() { errorMessage = null; }

  public void setStepSize(double stepSize) { this.stepSize = stepSize; }

  public void setInternalStepSize(double stepSize) { internalStepSize = stepSize; }

  public void setMaximumInternalSteps(int steps) { maximumInternalSteps = steps; }

  public void setEnableExceptions(boolean enable) { enableExceptions = enable; }

  public String getErrorMessage() { return errorMessage; }

  // For adaptive solvers and event search; the solvers here take none.
  public void setTolerances(double absoluteTolerance, double relativeTolerance) { }

  public void setBestInterpolation(boolean best) { }

  public void setEstimateFirstStep(boolean estimate) { }

  public double getIndependentVariableValue() {
    double[] state = solver.getODE().getState();
    return state[state.length - 1];
  }

  /**
   * Advances the state by the step size in equal internal steps no longer than the internal step size.
   * @return the time advanced, or NaN when the step fails
   */
  public double step() {
    int steps = (int) Math.ceil(stepSize / internalStepSize - 1e-9);
    if (steps > maximumInternalSteps) {
      return fail("A step of " + stepSize + " needs " + steps + " internal steps, more than the maximum of " + maximumInternalSteps);
    }
    double start = getIndependentVariableValue();
    for (int i = 0; i < steps; i++) {
      if (Double.isNaN(internalStep(stepSize / steps))) return Double.NaN;
    }
    return getIndependentVariableValue() - start;
  }

  /** Takes one internal step. */
  public double maxStep() { return internalStep(internalStepSize); }

  private double internalStep(double h) {
    solver.setStepSize(h);
    double taken = solver.step();
    for (double value : solver.getODE().getState()) {
      if (Double.isNaN(value)) return fail("The state turned NaN at " + getIndependentVariableValue());
    }
    return taken;
  }

  private double fail(String message) {
    errorMessage = message;
    if (enableExceptions) throw new IllegalStateException(message);
    return Double.NaN;
  }
}
