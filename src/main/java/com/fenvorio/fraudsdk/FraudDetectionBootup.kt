/*
 * Keeps one FD_DATA_TYPE record as JSON in private SharedPreferences and uses it to drive each SDK
 * run. invoke loads the record and fills identity and environment fields. It then either stops
 * early because a previous run is still in progress, or may start a timer-driven memory-dump task,
 * then loads version info and config, saves the record and starts AnalyticsStarter. Any Throwable
 * inside invoke is recorded through reportFailure and returned as a FAILED result. As a lifecycle
 * observer, onStop sets a flag and the next onResume re-invokes once per stored session id.
 * Besides the stored record, runs share the executed flag and MemDumpSource's static timer, task
 * and output.
 */
package com.fenvorio.fraudsdk

import analytics.AnalyticsStarter
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.fenvorio.fraudsdk.Profiling.MEM_DUMP_OUTPUT
import com.fenvorio.fraudsdk.features.LocationHandler.CurrentLocation
import com.google.gson.GsonBuilder
import core.AnalyticsRunnable
import config.ConfigReader
import errors.ErrorMessages
import logging.ListLogger
import memdump.MemDumpSource
import memdump.MemDumpTask
import parsing.SessionIdParser
import reporting.FailureReporter
import storage.IdGenerator
import storage.SessionStore
import java.util.Timer

internal class FraudDetectionBootup(context: Context) : DefaultLifecycleObserver {

  private lateinit var appContext: Context;

  /**
   * Boolean flag written only by markExecuted and never cleared here. While it is false, a stored
   * in-progress status makes invoke return early.
   */
  private val executedKey = "FD_EXECUTED_SUCCESSFULLY_KEY"

  /**
   * Preference entry holding the whole FD_DATA_TYPE record as JSON, read by loadData and written
   * by saveData.
   */
  private val dataKey = "FD_PREFERENCE_DATA"

  private lateinit var sharedPreference: SharedPreferences;

  /**
   * Set by onStop and cleared by onResume, so only a resume that follows a stop re-invokes the
   * SDK.
   */
  private var stopped = false;

  init {
    appContext = context;
    sharedPreference =
        context.getSharedPreferences("FD_PRERENCE_KEY", Context.MODE_PRIVATE)
  }

  /**
   * Returns a six-field projection of the record via toReturnType. Failures are not thrown to the
   * caller; they come back as a FAILED result.
   */
  fun invoke(
      userId: String?,
      appSessionId: String?,
      build_env: String,
      print_logs: Boolean
  ): FD_DATA_RETURN_TYPE {
    return try {
      // Logging: FD invoked
      if (print_logs) println("FSDK invocked")
      val executedSuccessfully = this.sharedPreference.getBoolean(
          executedKey,
          false
      );

      val data = loadData();

      // The timestamp and the fields set next live only in memory until saveData runs, so the
      // early-return branch below never persists them.
      data.executionData.invokeTimestamp = System.currentTimeMillis();
      populateData(data, userId, build_env, print_logs);
      data.appSessionId = appSessionId;
      val status = data.workManagerStatus;

      // The status here is whatever the previous run last saved, not anything set during this
      // call.
      if (status == WORKER_MANAGER_STATUS.SUCCESS || status == WORKER_MANAGER_STATUS.FAILED) {
        FailureReporter(
            this.appContext,
            null,
            null,
            null,
        ).send(data.build_env)
      }

      // Previous run not finished yet: only record the session and report
      if (!executedSuccessfully && (status == WORKER_MANAGER_STATUS.CALLED || status == WORKER_MANAGER_STATUS.RUNNING || status == WORKER_MANAGER_STATUS.PAUSED)) {
        // In this branch only the session id is stored; the record is returned without saving and
        // without a config or location step.
        if (appSessionId != null) SessionStore(this.appContext).add(appSessionId);
        FailureReporter(
            this.appContext,
            null,
            null,
            null,
        ).send(data.build_env);
        return toReturnType(data);
      }

      // commit writes synchronously, so the session id list is cleared before the current id is
      // added.
      this.appContext.getSharedPreferences("FD_APP_SESSION_ID_PRERENCE_KEY", Context.MODE_PRIVATE)
          .edit()
          .putString("FD_APP_SESSION_IDS", null)
          .commit();
      if (appSessionId != null) SessionStore(this.appContext).add(appSessionId);

      val serverConfig = ConfigReader(this.appContext, data.build_env);
      var memDump = serverConfig.get("memDump");
      // The comparison is exactly against "ON". For example, counters 0 and 1 start a dump and
      // then fall through to the normal path. Counter 2 schedules the runnable, raises the counter
      // to 3 and returns early. From 3 onward this step is skipped.
      if(memDump == "ON" &&  data.successCounter < 3){
        val result = startAnalytics(data)
        if (print_logs) println("FSDK analytics started on counter: " + data.successCounter.toString())
        if(result !=null) return toReturnType(result);

      }

      // Logging: FD called;
      if (print_logs) println("FSDK called")
      data.workManagerStatus = WORKER_MANAGER_STATUS.CALLED
      loadVersionInfo(data);
      loadConfig(data);
      // Location errors are caught here so they are only printed and do not fail the run.
      try {
        var currentLocation = CurrentLocation(appContext);
        currentLocation.requestLocation(true);
      } catch (e: java.lang.Exception) {
        println("FSDK location update error: " + e.toString())
      }

      // This saves CALLED. RUNNING is set only in memory after the save, so the stored status
      // stays CALLED while the caller sees RUNNING.
      saveData(data);
      data.workManagerStatus = WORKER_MANAGER_STATUS.RUNNING;
      AnalyticsStarter(appContext).start();
      return toReturnType(data);
    } catch (e: Throwable) {
      reportFailure(e.toString());
      // "NOT_SET" is the value onResume passes when no ids are stored, and it is not parsed.
      val sessions = if (appSessionId != null && appSessionId != "NOT_SET") {
        SessionIdParser.parse(appSessionId)
      } else {
        ArrayList<String>()
      }
      ListLogger.log(sessions)
      // The result is built from a fresh record, so fields loaded or filled earlier in this call
      // are not returned.
      return toReturnType(
          FD_DATA_TYPE(
              workManagerStatus = WORKER_MANAGER_STATUS.FAILED,
              userId = userId,
              workManagerError = e.toString(),
              appSessionIds = sessions,
              appSessionId = appSessionId
          )
      );
    }


  }

  /**
   * Returns a non-null record only when the counter is exactly 2; otherwise it returns null and
   * invoke continues.
   */
  fun startAnalytics(data: FD_DATA_TYPE): FD_DATA_TYPE? {
    var counter = data.successCounter;

    var res:FD_DATA_TYPE? = null;
   if(counter < 3){
    val timer = MemDumpSource.timer
    val installationId = data.installationId;
    try {
      // A cancelled java.util.Timer cannot schedule again, so an earlier task's timer is replaced
      // and its output reset.
      if (MemDumpSource.task != null) {
        MemDumpSource.timer.cancel();
        MemDumpSource.timer = Timer()
        MemDumpSource.output = MEM_DUMP_OUTPUT()

      }
      MemDumpSource.output.startTime = System.currentTimeMillis();
      MemDumpSource.output.installationId = installationId;
      MemDumpSource.task = MemDumpTask(this.appContext);
      // Runs the task repeatedly, first after 10 ms and then every 40 ms, until the timer is
      // cancelled.
      MemDumpSource.timer.schedule(MemDumpSource.task, 10, 40);

    } catch (e: Exception) {
      // The rethrown exception reaches invoke's catch, which marks the run FAILED.
      throw Exception(ErrorMessages.messageOf(e));
    }
   }

// Handler to run the task after the specified time
    if(counter == 2){
      val timeToExecuteInMilliSeconds = (data.memDumpDuration);
      // myLooper() is null on a thread without a Looper, so !! throws and invoke reports the run
      // as failed.
      val handler = Handler(Looper.myLooper()!!);
      val runnable = AnalyticsRunnable(data, this);
      // memDumpDuration is used as a delay in milliseconds on the calling thread's Looper.
      handler.postDelayed(runnable, timeToExecuteInMilliSeconds);
      data.successCounter = data.successCounter+1;
      if(data.print_logs)println("FSDK (fun startAnalytics) successCounter incremented counter: " + data.successCounter.toString());
      if(data.print_logs)println("FSDK All workers are stopped to execute for analytic purpose ");
      saveData(data);
      res = data;
  }
    return res;
  }

  /**
   * Nothing is written if serialization returns null. commit blocks until the write finishes.
   */
  fun saveData(data: FD_DATA_TYPE) {
    val dataJson = toJson(data);
    if (dataJson != null) {
      val editor = this.sharedPreference.edit();
      editor.putString(this.dataKey, dataJson);
      editor.commit();
    }
  }


  /**
   * A missing entry or a parse exception gives a default record, so callers always receive an
   * object.
   */
  fun loadData(): FD_DATA_TYPE {
    val rawData = this.sharedPreference.getString(this.dataKey, null)
    if (rawData != null) {
      val data = try { fromJson(rawData) } catch (e: Exception) { null };
      if (data != null) return data;
    }
    return FD_DATA_TYPE();
  }

  private fun populateData(
      data: FD_DATA_TYPE,
      user_id: String?,
      build_env: String,
      print_logs: Boolean,
  ) {
    // The id is generated only once; later saves keep it stable across runs.
    if (data.installationId == null) data.installationId = IdGenerator.generate();
    if (print_logs != data.print_logs) data.print_logs = print_logs;

    // Normalizes the environment to dev or prod, so any other value, for example "staging", is
    // stored as prod.
    if (data.build_env == ENVIRONMENT_MODE.UNKNOWN.toString() || data.build_env != build_env)
      data.build_env =
          if (build_env == ENVIRONMENT_MODE.dev.toString()) ENVIRONMENT_MODE.dev.toString() else ENVIRONMENT_MODE.prod.toString();
    if (print_logs) println("FSDK build env:- " + data.build_env);
    if (print_logs) println("FSDK print logs:- " + data.print_logs.toString());
    data.userId = user_id;
    // Both versions come from a freshly constructed default record, with "1.0" used when its
    // sdkVersion is null.
    data.sdkVersion = if (FD_DATA_TYPE().sdkVersion != null) FD_DATA_TYPE().sdkVersion else "1.0";
    FD_DATA_TYPE().serverApiVerssion;
    data.serverApiVerssion = FD_DATA_TYPE().serverApiVerssion;
    data.packageName = this.appContext.packageName;
  }

  /**
   * Besides setting the executed flag, this overwrites the error entry with Gson's serialization
   * of null, the string "null".
   */
  fun markExecuted() {
    val editor = this.sharedPreference.edit();
    editor.putBoolean(executedKey, true);
    editor.commit();
    val error = this.appContext.getSharedPreferences("FD_ERROR_PRERENCE_KEY", Context.MODE_PRIVATE)
    val timestamp: String = System.currentTimeMillis().toString()
    val id = IdGenerator.generate()
    val dataType = null;
    val errData = toJson(dataType)
    val editor2 = error.edit();
    editor2.putString("FD_ERROR_PREFERENCE_DATA", errData);
    editor2.commit();
  }

  /**
   * Reads four keys for the record's environment and appends a message for each missing one. For
   * example, missing baseurl and brand give "baseurlFD system properties not set properly brandFD
   * system properties not set properly". baseurl and hMacPath are only checked; brand and
   * accessKey are stored.
   */
  private fun loadConfig(data: FD_DATA_TYPE) {

    var baseUrl = ConfigReader(appContext, data.build_env).get("baseurl");
    val hMacPath = ConfigReader(appContext, data.build_env).get("hMacPath");
    val accessKey = ConfigReader(appContext, data.build_env).get("accessKey");
    val brand = ConfigReader(appContext, data.build_env).get("brand");


    var error: String? = null;
    if (baseUrl == null) error = "baseurlFD system properties not set properly";
    if (hMacPath == null) error = (error ?: "") + " hMacPathFD system properties not set properly";
    if (brand == null) error = (error ?: "") + " brandFD system properties not set properly";
    if (accessKey == null) error = (error ?: "") + " accessKeyFD system properties not set properly";

    if (baseUrl == null || hMacPath == null || brand == null || accessKey == null) {
      val last: String = error ?: "CONFIG ERROR";
      // setWorkManagerError updates the stored record, not this in-memory one. The throw that
      // follows sends invoke into reportFailure.
      this.setWorkManagerError(last);
      throw java.lang.Exception(last);
    }

    data.brand = brand;
    data.accessKey = accessKey;
  }

  private fun loadVersionInfo(data: FD_DATA_TYPE) {
    val pm = this.appContext.packageManager;
    val name = pm.getPackageInfo(this.appContext.packageName, 0).versionName;
    // Build.VERSION.SDK_INT above O_MR1 means API 28 or later, where longVersionCode is available;
    // older versions use the int versionCode.
    val vcode = if (Build.VERSION.SDK_INT > Build.VERSION_CODES.O_MR1) {
      this.appContext.packageManager.getPackageInfo(
          this.appContext.packageName,
          0
      ).longVersionCode
    } else {
      this.appContext.packageManager.getPackageInfo(
          this.appContext.packageName,
          0
      ).versionCode
    }


    data.releaseName = name ?: BOOL_STATUS.UNKNOWN.toString();
    data.releaseVersion = vcode.toString();
    // Each run that reaches this point gets a new worker session id, which later failure reports
    // attach.
    data.workerSessionId = IdGenerator.generate();
  }

  /**
   * Works on the stored record, so in-memory changes from the current invoke that were never saved
   * are not included. The report call passes false.
   */
  fun reportFailure(error: String) {
    println("FSDK onFailed called with error: " + error);
    val data = loadData()
    data.workManagerStatus = WORKER_MANAGER_STATUS.FAILED;
    saveData(data)
    val worker_session_id = data.workerSessionId

    val data_json = toJson(data)

    FailureReporter(this.appContext, data_json, error, worker_session_id).report(
        data.build_env, false
    );
  }

  /**
   * Unlike reportFailure, this leaves the stored status unchanged and passes true to report.
   */
  fun reportCpFailure(error: String?) {
    println("FSDK onCPFailed called with error: " + error);
    val data = loadData();
    val worker_session_id = data.workerSessionId
    val data_json = toJson(data);
    FailureReporter(
        this.appContext,
        data_json,
        error,
        worker_session_id
    ).report(data.build_env, true);
  }

  fun setWorkManagerError(error: String) {
    println("FSDK setWorkManagerError called with error: " + error);
    val data = loadData()
    data.workManagerError = error;
    data.workManagerStatus = WORKER_MANAGER_STATUS.FAILED;
    saveData(data)
  }

  /**
   * Re-invokes with the stored user, environment and log settings. With no stored ids it invokes
   * once with "NOT_SET"; otherwise it invokes once per id.
   */
  override fun onResume(owner: LifecycleOwner) {
    super.onResume(owner);
    if (stopped) {
      stopped = false
      println("FSDK: APP RESUMED AGAIN")
      val data = loadData();
      if (data.appSessionIds.isEmpty()) invoke(
          data.userId,
          "NOT_SET",
          data.build_env,
          data.print_logs
      )
      for (s in data.appSessionIds) {
        invoke(data.userId, s, data.build_env, data.print_logs)
      }

    }

  }

  override fun onStop(owner: LifecycleOwner) {
    super.onStop(owner);
    stopped = true
    println("FSDK: APP STOPED")
  }

  override fun onCreate(owner: LifecycleOwner) {
    super.onCreate(owner)

  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
  }

  override fun onPause(owner: LifecycleOwner) {
    super.onPause(owner)
  }

  override fun onStart(owner: LifecycleOwner) {
    super.onStart(owner)
  }
  companion object {

    /**
     * HTML escaping is disabled so characters such as <, > and & stay literal in the stored JSON.
     */
    fun toJson(java_instance: FD_DATA_TYPE?): String? {
      return GsonBuilder().disableHtmlEscaping().create()
          .toJson(java_instance)
    }

    fun fromJson(str: String): FD_DATA_TYPE {
      return GsonBuilder().disableHtmlEscaping().create()
          .fromJson(str, FD_DATA_TYPE()::class.java)
    }

    /**
     * Copies only the fields the caller sees and leaves the rest of the record internal.
     */
    fun toReturnType(data: FD_DATA_TYPE): FD_DATA_RETURN_TYPE {
      return FD_DATA_RETURN_TYPE(
          data.userId,
          data.installationId,
          data.appSessionIds,
          data.appSessionId,
          data.workManagerStatus,
          data.workManagerError
      )
    };
  }


}
