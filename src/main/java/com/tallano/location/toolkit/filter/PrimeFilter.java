/*
 * Tracks position and velocity with a four-state Kalman filter over latitude, longitude and their
 * north and east velocities, taking one position fix at a time. ProcesRecord screens each fix,
 * then either seeds the state from it or runs Predict followed by Correction, and both paths
 * report through ConvertStateToLocation. Positions are held in radians, while velocities and the
 * covariance are in metres, so getM and getN supply the radii that convert between the two.
 * lastTime, state and covariance persist across calls and change only on a reset or a successful
 * correction.
 */
package com.tallano.location.toolkit.filter;

import com.tallano.location.toolkit.model.FLocation;

public class PrimeFilter {

    /**
     * pi/180; positions are stored in radians and turned back into degrees only on output.
     */
    private static final double DEG2RAD = 0.017453292519943295;
    // first eccentricity of the WGS84 ellipsoid
    private static final double E = 0.081819190842622;

    /**
     * Time of the last accepted fix; -1 marks an empty filter and makes ProcesRecord seed from the
     * next fix. Predict does not move it, so repeated predictions all measure dt from the same
     * fix.
     */
    private double lastTime;
    private PrimeFilterParams params;
    /**
     * Written by Predict and read by Correction, with the same layout as state.
     */
    private double[] predictedState;
    /**
     * [latitude rad, longitude rad, north velocity, east velocity]; Predict adds velocity times dt
     * to latitude through M, which makes index 2 the northward component.
     */
    private double[] state;
    /**
     * Predicted counterpart of covariance, with the same packing.
     */
    private double[] predictedCovariance;
    /**
     * Upper triangle of the symmetric 4x4 covariance, packed row by row: 0=(0,0) 1=(0,1) 2=(0,2)
     * 3=(0,3) 4=(1,1) 5=(1,2) 6=(1,3) 7=(2,2) 8=(2,3) 9=(3,3).
     */
    private double[] covariance;

    public PrimeFilterParams getFilterParameters() {
        return params;
    }

    /**
     * Meridian radius of curvature for a latitude in radians, a(1-e²)/(1-e²sin²lat)^1.5 with a =
     * 6378137 m; at the equator this is about 6335439 m. Dividing a northward distance by it gives
     * the change in latitude in radians.
     */
    public double getM(double lat) {
        return 6378137.0 * (1 - Math.pow(E, 2)) / Math.pow(1 - Math.pow(E * Math.sin(lat), 2), 1.5);
    }

    /**
     * Prime-vertical radius a/sqrt(1-e²sin²lat), 6378137 m at the equator; callers multiply it by
     * cos(lat) to get the radius of the parallel used for longitude.
     */
    public double getN(double lat) {
        return 6378137.0 / Math.pow(1 - Math.pow(E * Math.sin(lat), 2), 0.5);
    }

    /**
     * The arrays must be allocated before FilterReset, which writes into them.
     */
    public PrimeFilter(double model_std, double init_pos_error, double init_vel_error) {
        lastTime = -1;
        predictedState = new double[4];
        state = new double[4];
        predictedCovariance = new double[10];
        covariance = new double[10];
        FilterReset();
        params = new PrimeFilterParams(model_std, init_pos_error, init_vel_error);
    }

    public PrimeFilter(PrimeFilterParams params) {
        lastTime = -1;
        predictedState = new double[4];
        state = new double[4];
        predictedCovariance = new double[10];
        covariance = new double[10];
        FilterReset();
        this.params = params;
    }

    /**
     * Zeroes both states and both covariances and sets lastTime to -1, so ProcesRecord reseeds on
     * the next fix; params are kept.
     */
    public void FilterReset() {
        lastTime = -1;

        int i;
        for (i = 0; i < 4; i++) {
            predictedState[i] = 0;
            state[i] = 0;
        }

        for (i = 0; i < 10; i++) {
            predictedCovariance[i] = 0;
            covariance[i] = 0;
        }
    }

    /**
     * updateType 1 reports the predicted arrays and any other value the corrected ones. Only the
     * position variances at packed 0 and 4 feed the accuracy.
     */
    public FLocation ConvertStateToLocation(int updateType, double locTime) {

        double[] locstate = new double[6];
        FLocation loc = new FLocation();

        if (updateType == 1) {
            locstate[0] = predictedState[0];
            locstate[1] = predictedState[1];
            locstate[2] = predictedState[2];
            locstate[3] = predictedState[3];
            locstate[4] = predictedCovariance[0];
            locstate[5] = predictedCovariance[4];
        } else {
            locstate[0] = state[0];
            locstate[1] = state[1];
            locstate[2] = state[2];
            locstate[3] = state[3];
            locstate[4] = covariance[0];
            locstate[5] = covariance[4];
        }

        loc.m_time = locTime;
        loc.m_lat = locstate[0] / DEG2RAD;
        loc.m_lon = locstate[1] / DEG2RAD;

        // atan2(east, north) gives degrees clockwise from north: east 5 and north 0 give 90, and
        // south-west motion gives -135, which becomes 225 below.
        loc.m_heading = (float)(Math.atan2(locstate[3], locstate[2]) / DEG2RAD);
        if (loc.m_heading < 0) {
            loc.m_heading += 360;
        }

        loc.m_speed = (float)Math.sqrt(locstate[2] * locstate[2] + locstate[3] * locstate[3]);
        locstate[4] = Math.sqrt(locstate[4]);
        locstate[5] = Math.sqrt(locstate[5]);

        // Root-sum-square of the two axis standard deviations. A freshly seeded fix with m_pos_acc
        // 10 has variance 50 on each axis, so this gives sqrt(50+50) = 10 again.
        loc.m_pos_acc =(float) Math.sqrt(locstate[4] * locstate[4] + locstate[5] * locstate[5]);
        loc.m_src = 16;
        loc.m_error = 0;
        // 507 leaves the 4 bit clear; ProcesRecord sets that bit when it copies an altitude.
        loc.m_validFields = 507;

        return loc;
    }

    /**
     * lat is in radians and alt is added to both radii. Only the predicted arrays are written, so
     * two calls for the same time give the same result rather than compounding.
     */
    public FLocation Predict(double predTime, double lat, double alt) {

        FLocation loc = new FLocation();
        double dt = predTime - lastTime;

        // A time at or before the last fix, including the same time again, changes nothing.
        if (dt <= 0) {
            loc.m_error = 2;
            loc.m_validFields = 256;
            return loc;
        }

        double dt2 = dt * dt;
        double dt3 = dt * dt2;
        double dt4 = dt * dt3;

        double M = getM(lat) + alt;
        // Radius of the parallel: at 60 degrees it is half of N + alt.
        double N = (getN(lat) + alt) * Math.cos(lat);

        // The acceleration deviation q feeds the terms added below, q²dt⁴/4, q²dt³/2 and q²dt²;
        // with dt = 2 and q = 1 each adds 4.
        double accel_noise = params.m_model_std;

        // state prediction
        predictedState[0] = state[0] + dt * state[2] / M;
        // With the line above, this is a constant-velocity step: velocity times dt gives metres,
        // and dividing by M or the parallel radius turns them into radians.
        predictedState[1] = state[1] + dt * state[3] / N;
        predictedState[2] = state[2];
        predictedState[3] = state[3];

        // covariance update
        predictedCovariance[0] = covariance[0] + dt * covariance[2] + dt * (covariance[2] + dt *covariance[7]);
        // These lines expand F P Fᵀ for position += dt * velocity on each axis; for example,
        // packed 0 becomes P00 + 2·dt·P02 + dt²·P22, and the velocity block 7 to 9 is unchanged.
        predictedCovariance[1] = covariance[1] + dt * covariance[5] + dt * (covariance[3] + dt * covariance[8]);
        predictedCovariance[2] = covariance[2] + dt * covariance[7];
        predictedCovariance[3] = covariance[3] + dt * covariance[8];
        predictedCovariance[4] = covariance[4] + dt * covariance[6] + dt * (covariance[6] + dt * covariance[9]);
        predictedCovariance[5] = covariance[5] + dt * covariance[8];
        predictedCovariance[6] = covariance[6] + dt * covariance[9];
        predictedCovariance[7] = covariance[7];
        predictedCovariance[8] = covariance[8];
        predictedCovariance[9] = covariance[9];

        // noise addition to the model
        predictedCovariance[0] += dt4 * (accel_noise * accel_noise) / 4.0;    // position lat
        predictedCovariance[2] += dt3  * (accel_noise * accel_noise) / 2.0;   // cov(pos lat, vel lat)
        predictedCovariance[4] += dt4 * (accel_noise * accel_noise) / 4.0;    // pos lon
        predictedCovariance[6] += dt3 * (accel_noise * accel_noise) / 2.0;    // cov(pos lon, vel long)
        predictedCovariance[7] += (accel_noise * accel_noise) * dt2;          // vel lat
        predictedCovariance[9] += (accel_noise * accel_noise) * dt2;          // vel lon

        // The output carries predTime, while lastTime stays at the last fix.
        return ConvertStateToLocation(1, predTime);
    }

    /**
     * Treats the fix's latitude and longitude as a 2-D position observation and reads only the
     * predicted arrays, so it has to follow a successful Predict. On success it overwrites state,
     * covariance and lastTime.
     */
    public FLocation Correction(FLocation loc, double lat, double alt)
    {
        double M = getM(lat) + alt;
        double N = (getN(lat) + alt) * Math.cos(lat);

        double m1 = 0;
        double[] K = new double[3];
        double[] Ptmp = new double[8];
        double[] position = new double[2];

        // measurement noise, split equally between both position axes
        double pos_noise = loc.m_pos_acc * 0.707107;
        // 0.707107 is 1/sqrt(2), so each axis gets half the squared accuracy: 10 m gives 50 m² per
        // axis.
        pos_noise = pos_noise *pos_noise;

        // m1 is S00 of the innovation matrix S = [[P00+r, P01],[P01, P11+r]]. K first holds S
        // divided by S00, so K[0] is 1.
        m1 = predictedCovariance[0] + pos_noise;
        double m1Inv = 1 / m1;
        K[0] = m1 * m1Inv;
        K[1] = predictedCovariance[1] * m1Inv;
        K[2] = (predictedCovariance[4] + pos_noise) * m1Inv;
        // Determinant of the scaled matrix; below 1e-7 the fix is rejected with error 4.
        m1 = K[0] * K[2] - K[1] * K[1];

        if (!(m1 < 1e-7)) {
            // S⁻¹ = (1/S00)·(1/det)·[[K2, -K1],[-K1, 1]]; K ends up holding S⁻¹ packed as [00, 01,
            // 11].
            double detInv = m1Inv / m1;
            m1 = K[0];
            K[0] = detInv * K[2];
            K[2] = detInv * m1;
            K[1] = -detInv * K[1];
        } else {
            // State, covariance and lastTime keep their values; only the predicted arrays reflect
            // this step.
            FLocation result = new FLocation();
            result.m_error = 4;
            result.m_validFields = 256;
            return result;
        }

        // Ptmp is the 4x2 gain P Hᵀ S⁻¹, two entries per state row: 0-1 latitude, 2-3 longitude,
        // 4-5 north velocity, 6-7 east velocity.
        Ptmp[0] = predictedCovariance[0] * K[0] + predictedCovariance[1] * K[1];
        Ptmp[1] = predictedCovariance[0] * K[1] + predictedCovariance[1] * K[2];
        Ptmp[2] = predictedCovariance[1] * K[0] + predictedCovariance[4] * K[1];
        Ptmp[3] = predictedCovariance[1] * K[1] + predictedCovariance[4] * K[2];
        Ptmp[4] = predictedCovariance[2] * K[0] + predictedCovariance[5] * K[1];
        Ptmp[5] = predictedCovariance[2] * K[1] + predictedCovariance[5] * K[2];
        Ptmp[6] = predictedCovariance[3] * K[0] + predictedCovariance[6] * K[1];
        Ptmp[7] = predictedCovariance[3] * K[1] + predictedCovariance[6] * K[2];
        // Innovation in metres north and east, so it matches the metre-based covariance.
        position[0] = M * (loc.m_lat * DEG2RAD - predictedState[0]);
        position[1] = N * (loc.m_lon * DEG2RAD - predictedState[1]);

        // Position corrections come out in metres and are divided by the radii to return to
        // radians; velocity corrections are added unchanged.
        state[0] = predictedState[0] + (Ptmp[0] * position[0] + Ptmp[1] * position[1]) / M;
        state[1] = predictedState[1] + (Ptmp[2] * position[0] + Ptmp[3] * position[1]) / N;
        state[2] = predictedState[2] + (Ptmp[4] * position[0] + Ptmp[5] * position[1]);
        state[3] = predictedState[3] + (Ptmp[6] * position[0] + Ptmp[7] * position[1]);
        // P - G·H·P in packed form, where H·P is the first two rows of the predicted covariance.
        covariance[0] = predictedCovariance[0] - (Ptmp[0] * predictedCovariance[0] + Ptmp[1] * predictedCovariance[1]);
        covariance[1] = predictedCovariance[1] - (Ptmp[0] * predictedCovariance[1] + Ptmp[1] * predictedCovariance[4]);
        covariance[2] = predictedCovariance[2] - (Ptmp[0] * predictedCovariance[2] + Ptmp[1] * predictedCovariance[5]);
        covariance[3] = predictedCovariance[3] - (Ptmp[0] * predictedCovariance[3] + Ptmp[1] * predictedCovariance[6]);
        covariance[4] = predictedCovariance[4] - (Ptmp[2] * predictedCovariance[1] + Ptmp[3] * predictedCovariance[4]);
        covariance[5] = predictedCovariance[5] - (Ptmp[2] * predictedCovariance[2] + Ptmp[3] * predictedCovariance[5]);
        covariance[6] = predictedCovariance[6] - (Ptmp[2] * predictedCovariance[3] + Ptmp[3] * predictedCovariance[6]);
        covariance[7] = predictedCovariance[7] - (Ptmp[4] * predictedCovariance[2] + Ptmp[5] * predictedCovariance[5]);
        covariance[8] = predictedCovariance[8] - (Ptmp[4] * predictedCovariance[3] + Ptmp[5] * predictedCovariance[6]);
        covariance[9] = predictedCovariance[9] - (Ptmp[6] * predictedCovariance[3] + Ptmp[7] * predictedCovariance[6]);

        // The next Predict measures dt from this time.
        lastTime = loc.m_time;
        return ConvertStateToLocation(2, loc.m_time);
    }

    /**
     * Error 2 is returned for a rejected input: a source bit in badMask, missing fields 1, 2, 32
     * or 16, accuracy above max_accuracy, or a time not after the last update.
     */
    public FLocation ProcesRecord(FLocation loc, double max_accuracy, int badMask) {

        double vel_error;
        double dt;
        double alt;
        double std1, sigma2;

        FLocation loc_out;


        // The source mask is applied only when field 8 is set; a fix without that field passes
        // this check.
        if (loc.isValid(8) && ((loc.m_src & badMask) != 0)) {
            loc_out = new FLocation();
            loc_out.m_error = 2;
            loc_out.m_validFields = 256;
            return loc_out;
        }

        if (!loc.isValid(1) || !loc.isValid(2) || !loc.isValid(32) ||
                !loc.isValid(16)) {
            loc_out = new FLocation();
            loc_out.m_error = 2;
            loc_out.m_validFields = 256;
            return loc_out;
        }

        if (loc.isValid(16) && (loc.m_pos_acc > max_accuracy)) {
            loc_out = new FLocation();
            loc_out.m_error = 2;
            loc_out.m_validFields = 256;
            return loc_out;
        }

        // Per-axis variance, as in Correction: an accuracy of 10 gives 50.
        std1 = loc.m_pos_acc * 0.707107;
        sigma2 = std1 * std1;

        vel_error = params.m_init_vel_error;
        vel_error = vel_error * vel_error;

        // On an empty filter lastTime is -1, so dt stays 0 and the branch below reseeds.
        if (lastTime > 0) {
            dt = loc.m_time - lastTime;
        } else {
            dt = 0;
        }

        if (dt < 0) {
            loc_out = new FLocation();
            loc_out.m_error = 2;
            loc_out.m_validFields = 256;
            return loc_out;
        } else if ((lastTime < 0) || (dt > params.m_reset_time_limit)) {
            FilterReset();
            state[0] = loc.m_lat * DEG2RAD;
            state[1] = loc.m_lon * DEG2RAD;
            state[2] = 0;
            state[3] = 0;
            covariance[0] = sigma2;
            covariance[1] = 0;
            covariance[2] = 0;
            covariance[3] = 0;
            covariance[4] = sigma2;
            covariance[5] = 0;
            covariance[6] = 0;
            covariance[7] = vel_error;
            covariance[8] = 0;
            covariance[9] = vel_error;

            lastTime = loc.m_time;
            loc_out = ConvertStateToLocation(2, loc.m_time);
            loc_out.m_reset_flag = true;
            // The output is marked as a reset both by the flag and by the 0x200 bit.
            loc_out.m_validFields |= 0x200;
            if (loc.isValid(4)) {
                loc_out.m_alt = loc.m_alt;
                loc_out.m_validFields |= 4;
            }
            return loc_out;
        } else {
            // Altitude enlarges the radii in Predict and Correction; without field 4 the ellipsoid
            // surface is used.
            if (loc.isValid(4)){
                alt = loc.m_alt;
            } else {
                alt = 0;
            }

            // The radii come from the filtered latitude state[0], not from the fix. A time equal
            // to the last fix passes the dt < 0 test above and is stopped here by Predict's error
            // 2.
            loc_out = Predict(loc.m_time, state[0], alt);
            if (loc_out.m_error != 0) {
                return loc_out;
            }
            loc_out = Correction(loc, state[0], alt);

            if (loc.isValid(4)){
                loc_out.m_alt = loc.m_alt;
                loc_out.m_validFields |= 4;
            }

            return loc_out;
        }
    }

}
