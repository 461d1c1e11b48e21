package app.shared.common.presentation.state

import app.task.base.AbstractBase
import com.google.android.libraries.places.api.model.AutocompletePrediction

/** A place search that failed (SearchLocationViewModel's ErrorResult). */
class Finished(val exception: Throwable) : AbstractBase()

/** A place search's predictions (SearchLocationViewModel's SuccessResult). */
class Results(val predictions: List<AutocompletePrediction>) : AbstractBase()
