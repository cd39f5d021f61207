package app.ui.compose

import kotlinx.coroutines.CoroutineScope

/**
 * Scrolls [listState] to the last item of [items] unless the list is empty.
 */
class ListScrollLambda(val items: List<*>, val listState: d0.x_2, val variant: Int) : suspend (CoroutineScope) -> Unit
{
	override suspend fun invoke(scope: CoroutineScope)
	{
		when (variant)
		{
			0 ->
			{
				// lastIndex of an empty list is -1, so there is nothing to scroll to.
				if (items.isNotEmpty())
				{
					listState.f(items.lastIndex)
				}
			}

			else ->
			{
				// Same guard: size - 1 would be -1.
				if (items.isNotEmpty())
				{
					listState.f(items.size - 1)
				}
			}
		}
	}
}
