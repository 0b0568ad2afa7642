// Stand-in for transport-runtime's JobInfoSchedulerService: the JobService that runs scheduled event uploads. The code only casts to it and calls JobService.jobFinished.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobService;

public abstract class JobInfoSchedulerService extends JobService {
}
