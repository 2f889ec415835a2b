package com.alteren

class FlowLauncher(
    private val owner: FormFields,

    ) : suspend (WorkScope) -> Unit {


    override suspend fun invoke(scope: WorkScope) {
        // Runs FormFieldsWork for owner inside owner.workContext.
        ContextRunner.runWith(owner.workContext, FormFieldsWork(owner, null))
    }

}
