package com.obmefen.blocker.premium_screen
