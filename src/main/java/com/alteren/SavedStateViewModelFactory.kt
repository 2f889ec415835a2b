/*
 * Builds view models through a creator function and gives each one a SavedStateHandle. When the
 * fragment has a saved-state registry, a controller ties the handle to that registry and to the
 * lifecycle, and is stored on the model as a closeable. Otherwise the handle comes from the
 * creation extras.
 */
package com.alteren

import android.os.Bundle
import kotlin.reflect.KClass

class SavedStateViewModelFactory(
    fragment: ModelFragment,
    private val creator: (SavedStateHandle) -> CloseableViewModel,
    private val defaultArgs: Bundle?,
) : AbstractSavedStateViewModelFactory(), ViewModelFactory {

    private val savedStateOwner = fragment.savedStateRegistryController.savedStateRegistry
    private val lifecycle = fragment.lifecycleRegistry

    override fun create3(
        c: KClass<out CloseableViewModel>,
        i: CreationExtras,
    ): CloseableViewModel = ViewModelExtensions.create(this, c, i)

    override fun create2(modelClass: Class<CloseableViewModel>, extras: CreationExtras): CloseableViewModel {
        // The key is passed to createController and chooses which saved state this model gets.
        val key = extras[CreationExtrasKey.VIEW_MODEL_KEY]
            ?: throw IllegalStateException("VIEW_MODEL_KEY must always be provided by ViewModelProvider")
        val viewModel: CloseableViewModel
        if (savedStateOwner != null) {
            val savedStateHandleController =
                ArrayIterators.createController(savedStateOwner, lifecycle!!, key, defaultArgs)
            viewModel = creator(savedStateHandleController.handle)
            // The controller is kept on the model under a fixed tag, next to the handle it
            // created.
            viewModel.addCloseable("androidx.lifecycle.savedstate.vm.tag", savedStateHandleController)
        } else {
            // Without a registry, the handle is built from the extras alone, so lifecycle is not
            // needed on this path.
            viewModel = creator(extras.createSavedStateHandle())
        }
        return viewModel
    }

    override fun attachSavedState(u: CloseableViewModel) {
        if (savedStateOwner != null) {
            // Hooks an existing model's state to the registry again; with no registry this does
            // nothing.
            ArrayIterators.attachHandle(u, savedStateOwner, lifecycle!!)
        }
    }

    override fun <T : CloseableViewModel?> create4(c: Class<T>): CloseableViewModel {
        // The canonical name serves as the key. Local and anonymous classes have none, so they are
        // rejected.
        val key = c.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This path needs a lifecycle; without one, only create2 can build models.
        val lifecycle2 = lifecycle
            ?: throw UnsupportedOperationException("AbstractSavedStateViewModelFactory constructed with empty constructor supports only calls to create(modelClass: Class<T>, extras: CreationExtras).")
        val savedStateHandleController =
            ArrayIterators.createController(savedStateOwner!!, lifecycle2, key, defaultArgs)
        val creator = creator(savedStateHandleController.handle)
        creator.addCloseable("androidx.lifecycle.savedstate.vm.tag", savedStateHandleController)
        return creator
    }
}
